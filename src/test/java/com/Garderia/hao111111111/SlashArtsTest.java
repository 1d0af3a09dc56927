/*
 * Runs each slash art end to end. scene() builds a server level with a blade carrying the art key,
 * an optional strengthened mark and a proud soul count, plus targets and a checkerboard of blocks.
 * cast() then releases the blade and ticks it 16 times so the combo state's timeline runs.
 * Outcomes are read as soul counts, body() strings of health and two tick counters, and the sounds
 * and particles the test level records. A static flag read by a bus listener cancels slashes; the
 * test that sets it clears it in finally.
 */
package com.Garderia.hao111111111;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import com.Garderia.hao111111111.slasharts.SnowStorm;

import mods.flammpfeil.slashblade.SlashBladeConfig;
import mods.flammpfeil.slashblade.data.tag.SlashBladeEntityTypeTagProvider;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.RegistryObject;

import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;
import org.cryofloric_arts.hao111111111.strengthened.Strengthened;
import org.cryofloric_arts.hao111111111.strengthened.StrengthenedHelper;
import org.junit.jupiter.api.Test;

/** Jobs 25 to 34: the slash arts, released at full charge and ticked through their combo states. */
class SlashArtsTest {
    /**
     * Art keys as set on the blade, not combo state names. Used by the tests that loop over every
     * art.
     */
    private static final List<String> ARTS = List.of("snow_storm", "snow_storm_profusion", "blindness_judgment", "self_shelter_protection",
            "chaotic_blades_thorns", "flower_vital_flourish", "flourish_mimic_sakura", "flourish_primeval_heir", "flourish_snow_resemblance", "flourish_arid_wither");
    /** The layers y -2 and 0 of the box chaotic_blades_thorns picks from (the block under a user at the origin is y -1). */
    private static final List<BlockPos> BOX = IntStream.range(0, 128).mapToObj(i -> new BlockPos(i % 8 - 4, i / 64 * 2 - 2, i / 8 % 8 - 4)).toList();
    /**
     * Read by the listener below. If left true, it would cancel every later slash in this class.
     */
    private static boolean cancelSlash;

    static {
        // Registered once when the class loads and left on the bus for all tests.
        MinecraftForge.EVENT_BUS.addListener(SlashArtsTest::onDoSlash);
    }

    private static void onDoSlash(SlashBladeEvent.DoSlashEvent event) {
        if (cancelSlash) event.setCanceled(true);
    }

    /** A player of attack 7.5 at the origin holding a blade with the art, mark and proud souls; zombies at x 3 and 8, a villager at x -3, and a moss/stone checkerboard on the layers y -2 and 0. */
    private record Scene(ServerLevel level, ServerPlayer user, ItemStack blade, Zombie near, Zombie far, LivingEntity villager) {
        int souls() { return TestGame.state(blade).getProudSoulCount(); }
    }

    private static Scene scene(String art, RegistryObject<Strengthened> mark, int souls) {
        ServerLevel level = TestGame.serverLevel();
        ItemStack blade = TestGame.blade();
        TestGame.state(blade).setSlashArtsKey(new ResourceLocation(Garderia.MODID, art));
        TestGame.state(blade).setProudSoulCount(souls);
        if (mark != null) StrengthenedHelper.setStrengthened(blade, mark.get().id, new CompoundTag());
        // Checkerboard by the parity of x + z. & 1 is used rather than % 2 because -7 % 2 is -1 in
        // Java while -7 & 1 is 1, so (-4, -3) gets stone.
        for (BlockPos p : BOX) level.m_46597_(p, ((p.m_123341_() + p.m_123343_()) & 1) == 0 ? Blocks.f_152544_.m_49966_() : Blocks.STONE.m_49966_());
        // 7.5 is the user's attack; the damage numbers in the tests are multiples or fractions of
        // it.
        return new Scene(level, TestGame.player(level, 0, 7.5, blade), blade, TestGame.spawn(level, new Zombie(EntityType.ZOMBIE, level), 3, 0, 0),
                TestGame.spawn(level, new Zombie(EntityType.ZOMBIE, level), 8, 0, 0), TestGame.spawn(level, new Mob(EntityType.VILLAGER, level), -3, 0, 0));
    }

    /** A full-charge release, then 16 selected main-hand ticks with the user's level's game time advancing. */
    private static void cast(Scene s) {
        Level at = s.user.m_9236_();
        // Called once with 72000 - 10, which the javadoc above calls a full charge. The art itself
        // is then carried by the ticks.
        s.blade.m_41720_().m_5551_(s.blade, s.level, s.user, 72000 - 10);
        for (int t = 0; t < 16; t++) {
            // Game time moves before each tick, so 16 ticks cover the last timeline action at tick
            // 14 of snow_storm_profusion.
            at.setGameTime(at.m_46467_() + 1);
            s.blade.m_41720_().m_6883_(s.blade, at, s.user, 0, true);
        }
    }

    /**
     * Health, then two counters. The second is what snow storm sets to 35, as in "18.5 35 0", and
     * the third is what arid wither raises.
     */
    private static String body(LivingEntity e) { return e.getHealth() + " " + e.m_146888_() + " " + e.m_20094_(); }

    /**
     * BOX has 128 positions. x = i % 8 - 4 and z = i / 8 % 8 - 4 each run from -4 to 3, and y is
     * -2 below i = 64 and 0 from there; for example, i = 70 gives (2, 0, -4). Half of each layer
     * holds the non-stone block, so the count is 64 right after scene().
     */
    private static long moss(Level level) { return BOX.stream().filter(p -> level.m_8055_(p).m_60713_(Blocks.f_152544_)).count(); }

    /** Everything an art could change in the user's level. */
    private static String trace(Scene s) {
        // Uses the user's level, not s.level, because the client-level test moves the user.
        // Particles are counted only on a server level, and every entity is cast to LivingEntity.
        Level at = s.user.m_9236_();
        return s.souls() + " souls, " + at.playedSounds.size() + " sounds, " + (at instanceof ServerLevel server ? server.sentParticles.size() : 0)
                + " particles, " + moss(at) + " moss, "
                + at.getEntities().stream().map(e -> body((LivingEntity) e) + e.m_20184_() + ((LivingEntity) e).getActiveEffectsMap().keySet()).toList();
    }

    private static int count(List<?> list, Object item) { return Collections.frequency(list, item); }

    @Test
    void snowStormFreezesAndHurtsTargetsInItsBox() {
        Scene frosted = scene("snow_storm", ModStrengthenedRegistries.FROSTED_ITEM, 0);
        cast(frosted);
        // With the frosted mark the cast runs at 0 souls and spends none.
        assertEquals(0, frosted.souls());
        // Reaches the zombie at x 8, which drops to 20 - 1.5 health and gets 35 on the second
        // counter. The villager at x -3 is untouched.
        assertEquals("18.5 35 0", body(frosted.far));
        assertEquals(frosted.user, frosted.far.getLastDamageSource().getEntity());
        assertEquals("20.0 0 0", body(frosted.villager));
        assertEquals(30, count(frosted.level.sentParticles, ParticleTypes.f_175821_));
        assertEquals(2, count(frosted.level.playedSounds, SoundEvents.f_12481_));
        Scene plain = scene("snow_storm", null, 3);
        cast(plain);
        // Without the mark the cast costs one soul, 3 to 2. It reaches only the zombie at x 3 and
        // sends half the particles, 15 against 30.
        assertEquals(2, plain.souls());
        assertEquals("18.5 35 0", body(plain.near));
        assertEquals("20.0 0 0", body(plain.far));
        assertEquals(15, plain.level.sentParticles.size());
    }

    @Test
    void snowStormProfusionStormsFourTimes() {
        Scene s = scene("snow_storm_profusion", null, 10);
        cast(s);
        // Four storms at ticks 2, 6, 10 and 14 give one soul each (10 to 6), 4 x 1.5 health (20 to
        // 14), 4 x 35 on the counter (140) and 4 x 15 particles (60).
        assertEquals(6, s.souls());
        assertEquals("14.0 140 0", body(s.near));
        assertEquals(60, s.level.sentParticles.size());
    }

    @Test
    void blindnessJudgmentHitsEverythingInItsBoxTwice() {
        Scene bone = scene("blindness_judgment", ModStrengthenedRegistries.SOUL_CRUSHING_BONE, 0);
        cast(bone);
        assertEquals(1, bone.souls());
        // The user loses 7.5, its own attack. Every other target loses 15, twice 7.5, including
        // the zombie at x 8 and the villager.
        assertEquals(List.of("12.5 0 0", "5.0 0 0", "5.0 0 0", "5.0 0 0"), List.of(body(bone.user), body(bone.near), body(bone.far), body(bone.villager)));
        assertEquals(60, count(bone.level.sentParticles, ParticleTypes.f_123746_));
        assertEquals(60, count(bone.level.sentParticles, ParticleTypes.f_123745_));
        assertEquals(List.of(SoundEvents.f_144205_), bone.level.playedSounds);
        Scene plain = scene("blindness_judgment", null, 6);
        cast(plain);
        // 6 to 1 is a cost of 5, and without the mark the user keeps 20 health.
        assertEquals(1, plain.souls());
        assertEquals(List.of("20.0 0 0", "5.0 0 0"), List.of(body(plain.user), body(plain.far)));
    }

    @Test
    void selfShelterProtectionShieldsTheUserAndPushesTargetsAway() {
        Scene s = scene("self_shelter_protection", null, 2);
        cast(s);
        assertEquals(1, s.souls());
        var resistance = s.user.m_21124_(MobEffects.f_19606_);
        var absorption = s.user.m_21124_(MobEffects.f_19617_);
        // Each effect's two numbers: 1 and 120 for the first, 4 and 120 for the second.
        assertEquals("1 120 4 120", resistance.m_19564_() + " " + resistance.m_19557_() + " " + absorption.m_19564_() + " " + absorption.m_19557_());
        // Built with the same float arithmetic as the health value, so the strings match: 20 - 7.5
        // x 0.02 gives 19.85.
        assertEquals((20 - 7.5f * 0.02f) + " 35 0", body(s.near));
        // Pushed by 0.5 toward +x, away from the user at the origin.
        assertEquals(0.5, s.near.m_20184_().f_82479_, 1e-9);
        assertEquals("20.0 0 0", body(s.far));
        Scene frosted = scene("self_shelter_protection", ModStrengthenedRegistries.FROSTED_ITEM, 0);
        cast(frosted);
        assertEquals(0, frosted.souls());
        // With the frosted mark the art runs at 0 souls and reaches the zombie at x 8.
        assertEquals(35, frosted.far.m_146888_());
    }

    @Test
    void chaoticBladesThornsBoneMealsABlockForTenProudSouls() {
        Scene s = scene("chaotic_blades_thorns", null, 11);
        long before = moss(s.level);
        // Casts repeat, up to 100, until one spends souls, so the test does not depend on the
        // first cast spending.
        for (int i = 0; i < 100 && s.souls() == 11; i++) cast(s);
        // 11 to 1 is a cost of 10.
        assertEquals(1, s.souls());
        assertTrue(moss(s.level) > before);
    }

    private static void assertOnlyParticles(String art, ParticleOptions type, int count) {
        Scene s = scene(art, null, 0);
        cast(s);
        // The whole particle list must equal count copies of one type, so any other particle fails
        // the check.
        assertEquals(Collections.nCopies(count, type), s.level.sentParticles);
    }

    @Test
    void flowerVitalFlourishSpawnsFiveHappyVillagerParticles() { assertOnlyParticles("flower_vital_flourish", ParticleTypes.f_123748_, 5); }

    @Test
    void flourishMimicSakuraSpawnsFifteenCherryLeaves() { assertOnlyParticles("flourish_mimic_sakura", ParticleTypes.f_276452_, 15); }

    @Test
    void flourishPrimevalHeirSpawnsFifteenSporeBlossoms() { assertOnlyParticles("flourish_primeval_heir", ParticleTypes.f_175833_, 15); }

    @Test
    void flourishSnowResemblanceIsTheWeakSnowStorm() {
        Scene s = scene("flourish_snow_resemblance", null, 2);
        cast(s);
        assertEquals(1, s.souls());
        // 20 - 7.5 x 0.01, half the fraction self shelter uses.
        assertEquals((20 - 7.5f * 0.01f) + " 35 0", body(s.near));
        assertEquals("20.0 0 0", body(s.villager));
        // the weak particles' sound, the storm's, then one for each of user, near zombie and villager
        assertEquals(5, count(s.level.playedSounds, SoundEvents.f_12481_));
    }

    @Test
    void flourishAridWitherAddsFireTicksToTargets() {
        Scene s = scene("flourish_arid_wither", null, 0);
        s.near.m_7311_(40);
        cast(s);
        // The near zombie's third counter goes from 40 to 77 and the far one's from 0 to 37. Each
        // zombie gains 37, reaching x 8, while the villager and the user gain none.
        assertEquals(List.of("20.0 0 77", "20.0 0 37", "20.0 0 0", "20.0 0 0"), List.of(body(s.near), body(s.far), body(s.villager), body(s.user)));
        assertEquals(Collections.nCopies(30, ParticleTypes.f_123762_), s.level.sentParticles);
    }

    @Test
    void artsAtTheirProudSoulThresholdDoNothing() {
        // Each soul count here equals the cost the tests above show for that art, so each art
        // needs more souls than it spends. Map.of has no fixed order, which does not matter
        // because each art gets its own scene.
        Map.of("snow_storm", 1, "blindness_judgment", 5, "self_shelter_protection", 1, "chaotic_blades_thorns", 10,
                "flourish_snow_resemblance", 1).forEach((art, souls) -> {
                    Scene s = scene(art, null, souls);
                    String before = trace(s);
                    for (int i = 0; i < 40; i++) cast(s);
                    assertEquals(before, trace(s), art);
                });
    }

    @Test
    void cancelledDoSlashEventChangesNothing() {
        cancelSlash = true;
        try {
            for (String art : ARTS) {
                // 20 souls and a mark, so only the cancelled event can stop each art.
                Scene s = scene(art, art.equals("blindness_judgment") ? ModStrengthenedRegistries.SOUL_CRUSHING_BONE : ModStrengthenedRegistries.FROSTED_ITEM, 20);
                String before = trace(s);
                for (int i = 0; i < 40; i++) cast(s);
                assertEquals(before, trace(s), art);
            }
        } finally {
            cancelSlash = false;
        }
    }

    @Test
    void artsOnAClientLevelDoNothing() {
        for (String art : ARTS) {
            Scene s = scene(art, null, 20);
            Level client = new Level(true);
            // Moves only the user. trace then reads the client level, whose one zombie must keep
            // its state.
            s.user.setLevel(client);
            TestGame.spawn(client, new Zombie(EntityType.ZOMBIE, client), 3, 0, 0);
            String before = trace(s);
            for (int i = 0; i < 40; i++) cast(s);
            assertEquals(before, trace(s), art);
        }
    }

    @Test
    void snowStormTestDecidesInItsOrder() {
        ServerLevel level = TestGame.serverLevel();
        ServerPlayer player = new ServerPlayer(level);
        ArmorStand marker = new ArmorStand(level);
        marker.setMarker(true);
        ArmorStand stand = new ArmorStand(level);
        Mob villager = new Mob(EntityType.VILLAGER, level);
        for (LivingEntity e : List.of(player, stand, villager)) e.m_19880_().add("RevengeAttacker");
        Zombie rider = new Zombie(EntityType.ZOMBIE, level);
        rider.passengers.add(player);
        rider.setGlowingTag(true);
        // An entity type on the library's attackable blacklist, shared by the next three zombies.
        EntityType<Zombie> blacklisted = new EntityType<>("garderia:blacklisted", 1);
        blacklisted.tags.add(SlashBladeEntityTypeTagProvider.EntityTypeTags.ATTACKABLE_BLACKLIST);
        Zombie glowing = new Zombie(blacklisted, level);
        glowing.setGlowingTag(true);
        Zombie teamed = new Zombie(blacklisted, level);
        teamed.setTeam(new Team("t"));
        // PvP off: players first; armor stands by their marker alone; the revenge tag once, before friendly fire
        assertEquals(List.of(false, true, false, true, false), List.of(SnowStorm.test(player), SnowStorm.test(marker), SnowStorm.test(stand),
                SnowStorm.test(villager), SnowStorm.test(villager)));
        // a player passenger before glowing, glowing and team before the blacklist
        assertEquals(List.of(false, true, true, false, true), List.of(SnowStorm.test(rider), SnowStorm.test(glowing), SnowStorm.test(teamed),
                SnowStorm.test(new Zombie(blacklisted, level)), SnowStorm.test(new Zombie(EntityType.ZOMBIE, level))));
        // Library config is static, so it is saved here and put back in finally.
        boolean pvp = SlashBladeConfig.PVP_ENABLE.get();
        boolean friendly = SlashBladeConfig.FRIENDLY_ENABLE.get();
        try {
            SlashBladeConfig.PVP_ENABLE.set(true);
            // With PvP on, the player passes once and then fails. The first call used up its
            // revenge tag, which the PvP-off call left in place because players are checked first.
            assertEquals(List.of(true, false), List.of(SnowStorm.test(player), SnowStorm.test(player)));
            SlashBladeConfig.FRIENDLY_ENABLE.set(true);
            // villagers are on the attackable blacklist
            assertEquals(List.of(true, false), List.of(SnowStorm.test(player), SnowStorm.test(villager)));
        } finally {
            SlashBladeConfig.PVP_ENABLE.set(pvp);
            SlashBladeConfig.FRIENDLY_ENABLE.set(friendly);
        }
    }
}
