/*
 * Drives each garderia special effect by calling the blade item's hit and inventory-tick handlers
 * directly, then checks health drops, mob effects, blade state, placed blocks and inventory
 * contents against fixed numbers. Every player() call builds a new server level, so no two players
 * share a world. target() spawns a 10000-health zombie one block east of the player, so hundreds
 * of measured hits never kill it. Random effects are checked either statistically through
 * assertHalfDeal or by repeating a step with until() until the outcome appears. Block-placing
 * effects are checked by laying a stone floor with ground() and counting the non-stone blocks with
 * placed().
 */
package com.Garderia.hao111111111;

import static com.Garderia.hao111111111.TestGame.state;
import static org.cryofloric_arts.hao111111111.effect.ModEffects.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;
import org.cryofloric_arts.hao111111111.strengthened.StrengthenedHelper;
import org.junit.jupiter.api.Test;

/** Jobs 12 to 24: the special effects, driven through the blade's hit and tick entry points, and their descriptions. */
class SpecialEffectsTest {
    /** Placing hits move the user between spots 10 blocks apart on one stone floor. */
    private static final int SPOTS = 20;

    /**
     * Stands the player at (0, 1, 0), directly on top of the y = 0 floor that ground() lays.
     */
    private static Player player(int level, double attack, String... effects) {
        Player player = TestGame.player(TestGame.serverLevel(), level, attack, TestGame.blade(effects));
        player.setPos(0, 1, 0);
        return player;
    }

    /**
     * Spawns at (1, 1, 0) in the holder's own level. The 10000 health leaves room for hundreds of
     * hits and gives the fixed starting value that the non-player test compares against.
     */
    private static Zombie target(LivingEntity near) {
        Zombie target = TestGame.spawn(near.m_9236_(), new Zombie(EntityType.ZOMBIE, near.m_9236_()), 1, 1, 0);
        target.setHealth(10000);
        return target;
    }

    /**
     * Calls the item's m_7579_ handler with the blade, the target and the user, without going
     * through a normal attack. With frost_edge at level 10, a hundred hits drop no health, so any
     * drop measured around this call comes from what the handler deals.
     */
    private static void hit(LivingEntity user, LivingEntity target) {
        ItemStack blade = user.m_21205_();
        blade.m_41720_().m_7579_(blade, target, user);
    }

    /**
     * Passes slot 0 and the selected flag. Tests tick with false to reach behaviour that acts
     * whenever the blade is carried, such as marking it frosted, and with true to reach what acts
     * only when it is selected, such as giving Frost Powder.
     */
    private static void tick(LivingEntity holder, boolean selected) {
        ItemStack blade = holder.m_21205_();
        blade.m_41720_().m_6883_(blade, holder.m_9236_(), holder, 0, selected);
    }

    /** Runs the step in hundreds until done holds, at most max hundreds. */
    private static void until(BooleanSupplier done, int max, Runnable step) {
        // The condition is checked before each batch, so one that already holds runs no step. With
        // max 100, at most 10000 steps run before the assertion fails.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < max, "never happened");
            for (int j = 0; j < 100; j++) step.run();
        }
    }

    /**
     * Each entry is the health the target lost on one hit, so a hit that deals nothing records 0.
     */
    private static List<Float> drops(int hits, LivingEntity user, LivingEntity target) {
        List<Float> drops = new ArrayList<>();
        for (int i = 0; i < hits; i++) {
            float before = target.getHealth();
            hit(user, target);
            drops.add(before - target.getHealth());
        }
        return drops;
    }

    private static long landed(List<Float> drops) {
        return drops.stream().filter(d -> d > 0).count();
    }

    /** About half the hits deal the amount, the others nothing. */
    private static void assertHalfDeal(float amount, List<Float> drops) {
        // Every drop must be 0 or within 0.01 of the amount. The landed count must then lie
        // strictly between a quarter and three quarters of the hits, so 400 drops need between 101
        // and 299 landed hits.
        assertTrue(drops.stream().allMatch(d -> d == 0 || Math.abs(d - amount) < 0.01), drops::toString);
        assertTrue(landed(drops) > drops.size() / 4 && landed(drops) < drops.size() * 3 / 4, drops::toString);
    }

    private static void ground(Level level) {
        // Covers x from -4 to 203 and z from -4 to 3 at y = 0. This puts stone under every spot
        // that hitAround uses, from x 0 to 190, with margin around each.
        BlockPos.m_121990_(new BlockPos(-4, 0, -4), new BlockPos(SPOTS * 10 + 3, 0, 3)).forEach(pos -> level.m_7731_(pos, Blocks.STONE.m_49966_(), 2));
    }

    private static void hitAround(int hits, LivingEntity user, LivingEntity target) {
        for (int i = 0; i < hits; i++) {
            // i % SPOTS * 10 cycles x through 0, 10, …, 190 and then repeats. The target stays at
            // (1, 1, 0), so it is far from most spots, but hit() still reaches the handler.
            user.setPos(i % SPOTS * 10, 1, 0);
            hit(user, target);
        }
    }

    /** How many of each block lie in reach of the spots, stone and air left out. */
    private static Map<String, Long> placed(Level level) {
        // Scans y from -2 to 3 over the same x and z box as ground(). Blocks are grouped by their
        // toString, so keys look like "bamboo". A level where nothing was placed gives an empty
        // map.
        return StreamSupport.stream(BlockPos.m_121990_(new BlockPos(-4, -2, -4), new BlockPos(SPOTS * 10 + 3, 3, 3)).spliterator(), false)
                .map(pos -> level.m_8055_(pos).m_60734_()).filter(b -> b != Blocks.STONE && b != Blocks.AIR)
                .collect(Collectors.groupingBy(Object::toString, Collectors.counting()));
    }

    /** What a server player's hits place around the spots. */
    private static Map<String, Long> placedAfter(int hits, String... effects) {
        // Level 0 and attack 4. The target() zombie exists only to be hit, and its health is never
        // checked here.
        Player player = player(0, 4, effects);
        ground(player.m_9236_());
        hitAround(hits, player, target(player));
        return placed(player.m_9236_());
    }

    private static boolean frosted(ItemStack blade) {
        // True once the blade carries a strengthened entry under the FROSTED_ITEM id.
        return StrengthenedHelper.hasStrengthened(blade, ModStrengthenedRegistries.FROSTED_ITEM.get().id);
    }

    private static boolean has(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance instance = entity.m_21124_(effect);
        // Duration and amplifier must both match exactly. An effect that is absent makes this
        // false.
        return instance != null && instance.m_19557_() == duration && instance.m_19564_() == amplifier;
    }

    private static String damageType(LivingEntity target) {
        return target.getLastDamageSource().type().msgId();
    }

    @Test
    void mirageEdgeFreezesFromLevelTenAndFailsOrWearsBelow() {
        // Level 10 with attack 4. The expected drop of 6 is one and a half times that attack.
        Player player = player(10, 4, "garderia:mirage_edge");
        Zombie target = target(player);
        // f_19802_ is set to 20 before the hit, and the hit must still deal its full 6.
        target.f_19802_ = 20;
        assertEquals(List.of(6f), drops(1, player, target));
        assertEquals(200, target.m_146888_());
        assertEquals("freeze", damageType(target));
        // The large max damage keeps 2000 ticks from breaking the blade, so m_41773_ can be
        // compared against 0.
        state(player.m_21205_()).setMaxDamage(10000);
        for (int i = 0; i < 2000; i++) tick(player, true);
        assertEquals(0, player.m_21205_().m_41773_());

        // f_36078_ is the experience level field (TestGame.player sets it). Dropping it to 9 makes
        // the hits land only about half the time. After 2000 more ticks, m_41773_ must then read
        // 200 within 100, that is, between 100 and 300.
        player.f_36078_ = 9;
        assertHalfDeal(6, drops(400, player, target));
        for (int i = 0; i < 2000; i++) tick(player, true);
        assertEquals(200, player.m_21205_().m_41773_(), 100);
    }

    @Test
    void tenaciousEdgeRestoresANearlyBrokenBladeAndFreezesHalfTheHits() {
        Player player = player(15, 2, "garderia:tenacious_edge");
        var state = state(player.m_21205_());
        // 95 out of 100 puts the blade five short of its max damage before the repeated hits
        // start.
        state.setMaxDamage(100);
        state.setDamage(95);
        Zombie target = target(player);
        // Hits until the player gains MobEffects.f_19600_, up to 10000 hits. The blade's damage
        // must then be 50 or 0.
        until(() -> player.m_21023_(MobEffects.f_19600_), 100, () -> hit(player, target));
        assertTrue(state.getDamage() == 50 || state.getDamage() == 0);
        state.setDamage(20);
        // Attack 2 here, so a landed hit deals 4.
        assertHalfDeal(4, drops(400, player, target));
        assertEquals("freeze", damageType(target));
    }

    @Test
    void lightEdgeHastensThePlayerAndClearsTheTargetsInvulnerability() {
        Player player = player(15, 4, "garderia:light_edge");
        Zombie target = target(player);
        // f_19802_ set to 20 must read 0 after one hit. The player must also get f_19598_ for 300
        // ticks at amplifier 1.
        target.f_19802_ = 20;
        hit(player, target);
        assertEquals(0, target.f_19802_);
        assertTrue(has(player, MobEffects.f_19598_, 300, 1));
    }

    @Test
    void frostEdgeMarksTheBladeGivesFrostPowderAndFreezesWithAnAttachment() {
        Player player = player(10, 4, "garderia:frost_edge");
        ItemStack blade = player.m_21205_();
        Zombie target = target(player);
        // Without an attachment, frost_edge alone deals nothing on hit.
        assertEquals(0, landed(drops(100, player, target)));
        // An unselected tick marks the blade frosted but gives no Frost Powder. Only the selected
        // tick afterwards gives it, for 300 ticks.
        tick(player, false);
        assertTrue(frosted(blade));
        assertFalse(player.m_21023_(FROST_POWDER.get()));
        tick(player, true);
        assertTrue(has(player, FROST_POWDER.get(), 300, 0));
        // Puts a 5-tick Frost Powder directly into the effect map. The next selected tick must
        // leave it at 5, so the tick does not replace an instance already present.
        player.getActiveEffectsMap().put(FROST_POWDER.get(), new MobEffectInstance(FROST_POWDER.get(), 5));
        tick(player, true);
        assertTrue(has(player, FROST_POWDER.get(), 5, 0));
        assertEquals(0, landed(drops(100, player, target)));

        CompoundTag attachment = new CompoundTag();
        attachment.putNumber("Level", 50);
        StrengthenedHelper.setStrengthened(blade, ModStrengthenedRegistries.FROST_ATTACHMENT.get().id, attachment);
        // An attachment Level of 50 gives 51 / 100 × 4 × 1.5 = 3.06 per landed hit, with attack 4.
        assertHalfDeal(51f / 100 * 4 * 1.5f, drops(400, player, target));
        assertEquals("freeze", damageType(target));
    }

    @Test
    void inexorableEdgeHurtsAPlayerBelowThirtyAndCrushesSoulsOnHit() {
        Player player = player(5, 4, "garderia:inexorable_edge");
        // At level 5, one tick must leave the player at 17 health with Soul Leakage for 10 ticks.
        tick(player, true);
        assertEquals(17, player.getHealth());
        assertTrue(has(player, SOUL_LEAKAGE.get(), 10, 0));
        Zombie target = target(player);
        // The minimum over 300 hits must be exactly 6. That means no hit dealt less, and the
        // damage is of type soul_crushing with no source entity.
        assertEquals(6f, Collections.min(drops(300, player, target)));
        assertEquals("soul_crushing", damageType(target));
        assertNull(target.getLastDamageSource().getEntity());

        // At level 40, the tick gives Soul Strike for 300 ticks instead, and the minimum drop
        // rises from 6 to 11.
        player.f_36078_ = 40;
        tick(player, true);
        assertTrue(has(player, SOUL_STRIKE.get(), 300, 0));
        assertEquals(11f, Collections.min(drops(300, player, target)));
    }

    @Test
    void unyieldingEdgeBlessesTheHolderAndMoreOnHit() {
        Player player = player(30, 4, "garderia:unyielding_edge");
        // The tick gives Frozen Earth Blessing at 200 ticks and amplifier 0. A hit then replaces
        // it with 60 ticks at amplifier 4.
        tick(player, true);
        assertTrue(has(player, FROZEN_EARTH_BLESSING.get(), 200, 0));
        hit(player, target(player));
        assertTrue(has(player, FROZEN_EARTH_BLESSING.get(), 60, 4));
    }

    @Test
    void chillCloudGivesFrostPowderAndSoreRushThatGrowsWithEachHit() {
        Player player = player(20, 4, "garderia:chill_cloud");
        Zombie target = target(player);
        // A hit before any tick gives no Sore Rush. The blade is frosted and the player powdered
        // only by the two ticks that follow.
        hit(player, target);
        assertFalse(target.m_21023_(SORE_RUSH.get()));
        tick(player, false);
        assertTrue(frosted(player.m_21205_()));
        tick(player, true);
        assertTrue(has(player, FROST_POWDER.get(), 300, 0));
        hit(player, target);
        assertTrue(has(target, SORE_RUSH.get(), 600, 0));
        // The hit also stores the attacker's UUID under SoreRushSource in the target's persistent
        // data. The second hit raises Sore Rush from 600 to 1800 ticks.
        assertEquals(player.m_20148_(), target.getPersistentData().getUUID("SoreRushSource"));
        hit(player, target);
        assertTrue(has(target, SORE_RUSH.get(), 1800, 0));
    }

    @Test
    void lushEdgePlacesBambooFlowersAndMossOnOneHitInTwenty() {
        Map<String, Long> placed = placedAfter(10000, "garderia:lush_edge");
        assertTrue(placed.containsKey("bamboo") && placed.containsKey("moss_block") && (placed.containsKey("dandelion") || placed.containsKey("poppy")), placed::toString);
        // Over 10000 hits across 20 spots, the total number of placed blocks must lie between 60
        // and 190.
        assertEquals(125, placed.values().stream().mapToLong(Long::longValue).sum(), 65, placed::toString);
    }

    @Test
    void floralEdgePlacesItsPlantsAndWithFrostEdgeOnlyBlooms() {
        Map<String, Long> placed = placedAfter(10000, "garderia:floral_edge");
        assertTrue(placed.keySet().containsAll(List.of("cherry_sapling", "torchflower", "wither_rose", "pink_petals", "ice_petal_bloom")), placed::toString);
        assertTrue(placed.containsKey("dandelion") || placed.containsKey("poppy") || placed.containsKey("lily_of_the_valley"), placed::toString);
        // With frost_edge also on the blade, 2000 hits must place ice_petal_bloom and nothing
        // else.
        assertEquals(List.of("ice_petal_bloom"), List.copyOf(placedAfter(2000, "garderia:floral_edge", "garderia:frost_edge").keySet()));
    }

    @Test
    void animaFecundaEdgeRollsTheTableForTheBladesEffectsIntoTheInventory() {
        // Each key has a leading space, so appending it and splitting on spaces yields one extra
        // effect id per word, and the empty key adds none. With both effects on the blade, the
        // loot is the snowball that frost_edge alone gives.
        Map.of("", "minecraft:bone_meal", " garderia:frost_edge", "minecraft:snowball", " last_smith:extra_sharpness", "garderia:proudsoul_ingot",
                " garderia:frost_edge last_smith:extra_sharpness", "minecraft:snowball").forEach((effects, loot) -> {
            Player player = player(0, 4, ("garderia:anima_fecunda_edge" + effects).split(" "));
            Zombie target = target(player);
            // A very large xpReward is set here. When it is later set to 0, 5000 hits drop
            // nothing.
            target.xpReward = 1000000;
            // Hits until the first inventory slot is filled, then checks that item's id.
            until(() -> !player.m_150109_().items.get(0).m_41619_(), 100, () -> hit(player, target));
            assertEquals(loot, player.m_150109_().items.get(0).m_41720_().toString());
        });

        Player full = player(0, 4, "garderia:anima_fecunda_edge");
        // Filling all 36 slots with plain blades forces the loot into the world as an item entity
        // instead.
        for (int i = 0; i < 36; i++) full.m_150109_().items.set(i, TestGame.blade());
        Zombie target = target(full);
        target.xpReward = 1000000;
        until(() -> full.m_9236_().getEntities().stream().anyMatch(e -> e instanceof ItemEntity), 100, () -> hit(full, target));
        // Index 2 follows the player and the target, which were added to the level first, so the
        // third entity is the dropped item.
        assertEquals("minecraft:bone_meal", ((ItemEntity) full.m_9236_().getEntities().get(2)).getItem().m_41720_().toString());

        target.xpReward = 0;
        // With xpReward 0, the entity count must stay the same through 5000 hits.
        int dropped = full.m_9236_().getEntities().size();
        for (int i = 0; i < 5000; i++) hit(full, target);
        assertEquals(dropped, full.m_9236_().getEntities().size());
    }

    @Test
    void flowerAbnormalEdgeDealsDamageByTheFlowersAroundTheUser() {
        Player player = player(0, 4, "garderia:flower_abnormal_edge");
        Level level = player.m_9236_();
        ground(level);
        Zombie target = target(player);
        // The target sits at y = 2, so the block at (1, 1, 0) checked at the end lies directly
        // under it.
        target.setPos(1, 2, 0);
        // With no flowers near the user, the hits deal nothing.
        assertEquals(0, landed(drops(100, player, target)));
        // Puts five poppies on the row z = 2 and five lilies of the valley on the row z = -2, each
        // spanning x from -2 to 2 around the user at the origin.
        for (int x = -2; x <= 2; x++) {
            level.m_7731_(new BlockPos(x, 1, 2), Blocks.POPPY.m_49966_(), 2);
            level.m_7731_(new BlockPos(x, 1, -2), Blocks.LILY_OF_THE_VALLEY.m_49966_(), 2);
        }
        assertHalfDeal(4, drops(400, player, target));
        assertEquals("thrown", damageType(target));
        // Each side gets only its own effect: the target gets Poison and the player gets Night
        // Vision.
        assertTrue(target.m_21023_(MobEffects.POISON) && !target.m_21023_(MobEffects.NIGHT_VISION));
        assertTrue(player.m_21023_(MobEffects.NIGHT_VISION) && !player.m_21023_(MobEffects.POISON));

        state(player.m_21205_()).addSpecialEffect(SpecialEffectsRegistry.WITHER_EDGE.getId());
        // After WITHER_EDGE is added, hits repeat until one deals wither_skull damage. The block
        // under the target must then be Blocks.f_50070_.
        until(() -> damageType(target).equals("wither_skull"), 100, () -> hit(player, target));
        assertEquals(Blocks.f_50070_, level.m_8055_(new BlockPos(1, 1, 0)).m_60734_());
    }

    @Test
    void ancientInvasionPlantsNearTheHolderAndGivesAPlayerSnifferLoot() {
        Player player = player(0, 4, "garderia:ancient_invasion");
        Level level = player.m_9236_();
        ground(level);
        // Selected ticks run, up to a million, until the first inventory slot holds torchflower
        // seeds or a pitcher pod, and the sound f_271330_ must have played.
        until(() -> !player.m_150109_().items.get(0).m_41619_(), 10000, () -> tick(player, true));
        assertTrue(List.of("1 minecraft:torchflower_seeds", "1 minecraft:pitcher_pod").contains(player.m_150109_().items.get(0).toString()));
        assertTrue(level.playedSounds.contains(SoundEvents.f_271330_));
        // Unselected ticks then run until moss, a torchflower and a pitcher plant are all placed.
        // A pitcher plant is two blocks tall, so its placed block count must be even.
        until(() -> placed(level).keySet().containsAll(List.of("moss_block", "torchflower", "pitcher_plant")), 1000, () -> tick(player, false));
        assertEquals(0, placed(level).get("pitcher_plant") % 2);
    }

    @Test
    void descriptionsAreTranslatedAndColouredBetweenTheirTwoColours() {
        // Each long packs two RGB colours: the upper 24 bits are one end of the range and the
        // lower 24 bits the other. For frost_edge, red must lie between 0xAA and 0xBB, green
        // between 0xAA and 0xE4, and blue between 0xAA and 0xE8.
        Map<String, Long> colours = Map.of("ancient_invasion", 0xFF2A000DFF00L, "anima_fecunda_edge", 0x568B55561A55L, "chill_cloud", 0xAAAAAAE1DDE8L,
                "floral_edge", 0x568B55561A55L, "flower_abnormal_edge", 0x7DCA4D006419L, "frost_edge", 0xAAAAAABBE4E8L, "inexorable_edge", 0xAAAAAA016DF0L,
                "lush_edge", 0xAAAAAA99A499L);
        TestGame.boot();
        // Only entries in the garderia namespace are checked. A description string equal to its
        // description id counts as untranslated.
        Registry.of(SpecialEffect.REGISTRY_KEY).entries().forEach((id, effect) -> {
            if (!id.getNamespace().equals(Garderia.MODID)) return;
            Component description = effect.getDescription();
            assertNotEquals(effect.getDescriptionId(), description.getString());
            // An id missing from the map gets the pair 0, so every channel must be 0. A null
            // colour passes that check because it is read as 0.
            long pair = colours.getOrDefault(id.getPath(), 0L);
            Integer colour = description.getStyle().getColor();
            for (int shift = 0; shift <= 16; shift += 8) {
                // In 24 + shift, + binds tighter than >>, so a is read from the upper colour and b
                // from the lower one, at the same channel.
                long channel = colour == null ? 0 : colour >> shift & 0xFF, a = pair >> 24 + shift & 0xFF, b = pair >> shift & 0xFF;
                assertTrue(channel >= Math.min(a, b) && channel <= Math.max(a, b), id + " " + colour);
            }
        });
        SpecialEffect ancient = Registry.of(SpecialEffect.REGISTRY_KEY).getValue(new ResourceLocation("garderia:ancient_invasion"));
        assertEquals("Ancient Invasion", ancient.getDescription().getString());
        Integer first = ancient.getDescription().getStyle().getColor();
        // Busy-waits up to 700 ms for the ancient_invasion colour to change between calls.
        long end = System.currentTimeMillis() + 700;
        while (first.equals(ancient.getDescription().getStyle().getColor())) assertTrue(System.currentTimeMillis() < end, "colour never changed");
    }

    @Test
    void effectsActOnlyFromTheirRequestLevel() {
        // Runs first with below = 1, one level short of each effect's request level, and then with
        // below = 0, exactly at it. The effects must act only on the second pass.
        for (int below = 1; below >= 0; below--) {
            Player light = player(15 - below, 4, "garderia:light_edge");
            hit(light, target(light));
            assertEquals(below == 0, light.m_21023_(MobEffects.f_19598_));
            Player unyielding = player(30 - below, 4, "garderia:unyielding_edge");
            hit(unyielding, target(unyielding));
            assertEquals(below == 0, unyielding.m_21023_(FROZEN_EARTH_BLESSING.get()));
            Player tenacious = player(15 - below, 4, "garderia:tenacious_edge");
            // The damage is set to 20 so that tenacious_edge's freezing hits can be seen. At level
            // 14 none of the 100 hits may land, while at 15 at least one must.
            state(tenacious.m_21205_()).setDamage(20);
            assertEquals(below == 0, drops(100, tenacious, target(tenacious)).stream().anyMatch(d -> d > 0));
            // The copy exists because the lambda below can only capture an effectively final local
            // variable.
            int step = below;
            Map.of("garderia:frost_edge", 10, "garderia:chill_cloud", 20).forEach((effect, request) -> {
                Player frost = player(request - step, 4, effect);
                tick(frost, true);
                assertEquals(step == 0, frost.m_21023_(FROST_POWDER.get()), effect);
                Zombie target = target(frost);
                hit(frost, target);
                // Of the two effects, only chill_cloud at its level 20 gives Sore Rush on hit.
                assertEquals(step == 0 && request == 20, target.m_21023_(SORE_RUSH.get()), effect);
            });
        }
    }

    @Test
    void nonPlayerHoldersAndClientLevelsGetNothing() {
        for (String effect : List.of("mirage_edge", "tenacious_edge", "light_edge", "frost_edge", "inexorable_edge", "unyielding_edge", "chill_cloud", "anima_fecunda_edge")) {
            // A player with no effects, used only to create a server level and an anchor for
            // spawning. Both zombies spawn at (1, 1, 0).
            Player player = player(50, 4);
            Zombie holder = target(player);
            holder.m_8061_(EquipmentSlot.MAINHAND, TestGame.blade("garderia:" + effect));
            holder.getAttribute(Attributes.f_22281_).setBaseValue(4);
            Zombie target = target(player);
            target.xpReward = 1000000;
            target.f_19802_ = 20;
            for (int i = 0; i < 200; i++) {
                tick(holder, true);
                hit(holder, target);
            }
            // After 200 rounds of tick and hit, nothing may change: both healths stay 10000,
            // f_19802_ stays 20, m_146888_ stays 0, and the blade's m_41773_ stays 0.
            assertEquals(List.of(10000f, 10000f, 20, 0, 0), List.of(target.getHealth(), holder.getHealth(), target.f_19802_, target.m_146888_(), holder.m_21205_().m_41773_()), effect);
            assertTrue(target.getActiveEffectsMap().isEmpty() && holder.getActiveEffectsMap().isEmpty(), effect);
            // Only frost_edge and chill_cloud still mark the blade frosted for a zombie holder.
            assertEquals(effect.equals("frost_edge") || effect.equals("chill_cloud"), frosted(holder.m_21205_()), effect);
        }

        Level client = new Level(true);
        ground(client);
        Player player = TestGame.spawn(client, new Player(client), 0, 1, 0);
        player.m_8061_(EquipmentSlot.MAINHAND, TestGame.blade("garderia:lush_edge", "garderia:floral_edge", "garderia:anima_fecunda_edge",
                "garderia:flower_abnormal_edge", "garderia:ancient_invasion"));
        // The one lily placed by hand must be the only block found afterwards. Nothing may be
        // placed, looted, applied or played on this client level.
        client.m_7731_(new BlockPos(1, 1, 1), Blocks.LILY_OF_THE_VALLEY.m_49966_(), 2);
        Zombie target = target(player);
        target.xpReward = 1000000;
        for (int i = 0; i < 20000; i++) tick(player, true);
        hitAround(2000, player, target);
        assertEquals(Map.of("lily_of_the_valley", 1L), placed(client));
        assertTrue(player.m_150109_().items.get(0).m_41619_() && target.getActiveEffectsMap().isEmpty() && client.playedSounds.isEmpty());
    }
}
