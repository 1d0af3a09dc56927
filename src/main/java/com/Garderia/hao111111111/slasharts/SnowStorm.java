/*
 * Frost-themed slash-art effects for a held SlashBlade, each run only when m_5776_ on the entity's
 * level is false. Every attack or growth method reads the blade state capability from the entity's
 * m_21205_ stack, posts a SlashBlade DoSlashEvent, and does nothing if a listener cancels it. The
 * two storm attacks take a free branch when the stack has the FROSTED_ITEM strengthening, and
 * otherwise a smaller branch that costs one proud soul. Both storm attacks filter nearby entities
 * through test and share the two particle helpers. doBoneMeal spends ten proud souls to try to
 * grow one random nearby block.
 */
package com.Garderia.hao111111111.slasharts;

import java.util.List;
import java.util.Random;

import mods.flammpfeil.slashblade.SlashBladeConfig;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.data.tag.SlashBladeEntityTypeTagProvider;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.util.KnockBacks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;

import org.cryofloric_arts.hao111111111.effect.ModEffects;
import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;
import org.cryofloric_arts.hao111111111.strengthened.StrengthenedHelper;
import org.cryofloric_arts.hao111111111.utils.DamageSourceUtil;

public class SnowStorm {
    /**
     * Strong storm: the freeze and damage dealt scale with the attacker's f_22281_ attribute, and
     * only the branch without the frosted strengthening costs a proud soul.
     */
    public static void doSnowStormAttack(LivingEntity living){
        if(!living.m_9236_().m_5776_()) {
            ItemStack stack = living.m_21205_();
            if (stack.getCapability(ItemSlashBlade.BLADESTATE).isPresent()) {
                ISlashBladeState state = stack.getCapability(ItemSlashBlade.BLADESTATE).orElseThrow(NullPointerException::new);
                // MinecraftForge.EVENT_BUS.post returns true when a listener cancels the event,
                // and that skips every effect below.
                SlashBladeEvent.DoSlashEvent event = new SlashBladeEvent.DoSlashEvent(stack, state, living, 0.0F, true, 0.325, KnockBacks.cancel);
                if (!MinecraftForge.EVENT_BUS.post(event)){
                    // Stacks with FROSTED_ITEM take this branch: the 30-particle effect, 10 passed
                    // to m_82400_ for the search box, and no proud soul cost.
                    if(StrengthenedHelper.hasStrengthened(stack, ModStrengthenedRegistries.FROSTED_ITEM.get().id)){
                        doSnowParticles(living);
                        AABB aabb = (new AABB(living.m_20183_())).m_82400_(10.0D);
                        List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, aabb);
                        living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        for (LivingEntity entity : entities) {
                            // test runs before the self check, so it is also called on the
                            // attacker, and its tag removal applies to every entity in the box,
                            // the attacker included.
                            if (test(entity) && entity != living) {
                                // The cast applies to the attribute value before the multiply: an
                                // attribute of 7.8 adds (int)7.8 * 5 = 35 to the target's
                                // m_146888_ value.
                                entity.m_146917_(entity.m_146888_() + (int) living.m_21133_(Attributes.f_22281_) * 5);
                                // Damage is one fifth of the attribute, so an attribute of 7.8
                                // deals 1.56 through the freeze damage source built by
                                // DamageSourceUtil.
                                entity.m_6469_(DamageSourceUtil.getFreezeDamage(living.m_9236_(), living), (float) living.m_21133_(Attributes.f_22281_) * 0.2f);
                                // reset the hurt cooldown unless the target is protected from frost
                                if (!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get()) && !entity.m_21023_(ModEffects.FROST_AVOIDANCE.get())) {
                                    entity.f_19802_ = 0;
                                }
                            }
                        }
                    }else{
                        // At least two proud souls are needed, so paying one never takes the count
                        // below one: with 2 the count becomes 1, and with 1 or 0 the method
                        // returns before any sound or damage.
                        int proudSoul = state.getProudSoulCount();
                        if (proudSoul <= 1) {
                            return;
                        }
                        state.setProudSoulCount(proudSoul - 1);
                        doSnowParticlesWeak(living);
                        // The unstrengthened storm uses 5 instead of 10 for the box and the
                        // 15-particle effect, with the same freeze and damage as the frosted
                        // branch.
                        AABB aabb = (new AABB(living.m_20183_())).m_82400_(5.0D);
                        List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, aabb);
                        living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        for (LivingEntity entity : entities) {
                            if (test(entity) && entity != living) {
                                entity.m_146917_(entity.m_146888_() + (int) living.m_21133_(Attributes.f_22281_) * 5);
                                entity.m_6469_(DamageSourceUtil.getFreezeDamage(living.m_9236_(), living), (float) living.m_21133_(Attributes.f_22281_) * 0.2f);
                                if (!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get()) && !entity.m_21023_(ModEffects.FROST_AVOIDANCE.get())) {
                                    entity.f_19802_ = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same structure and costs as doSnowStormAttack, except that damage is scaled by 0.01 instead
     * of 0.2 and every entity in the box also plays the sound.
     */
    public static void doSnowStormAttackWeak(LivingEntity living){
        if(!living.m_9236_().m_5776_()) {
            ItemStack stack = living.m_21205_();
            if (stack.getCapability(ItemSlashBlade.BLADESTATE).isPresent()) {
                ISlashBladeState state = stack.getCapability(ItemSlashBlade.BLADESTATE).orElseThrow(NullPointerException::new);
                SlashBladeEvent.DoSlashEvent event = new SlashBladeEvent.DoSlashEvent(stack, state, living, 0.0F, true, 0.325, KnockBacks.cancel);
                if (!MinecraftForge.EVENT_BUS.post(event)){
                    if(StrengthenedHelper.hasStrengthened(stack, ModStrengthenedRegistries.FROSTED_ITEM.get().id)){
                        doSnowParticles(living);
                        Random random = new Random();
                        AABB aabb = (new AABB(living.m_20183_())).m_82400_(10.0D);
                        List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, aabb);
                        living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        for (LivingEntity entity : entities) {
                            // This per-entity sound plays before test, so the attacker and
                            // rejected entities play it too; its pitch is 0.8 plus up to 0.2.
                            entity.m_5496_(SoundEvents.f_12481_, 1.0F, 0.8F + random.nextFloat() * 0.2F);
                            if (test(entity) && entity != living) {
                                entity.m_146917_(entity.m_146888_() + (int) living.m_21133_(Attributes.f_22281_) * 5);
                                // With an attribute of 7.8 this deals 0.078, while the freeze
                                // added on the line above stays as large as in the strong attack.
                                entity.m_6469_(DamageSourceUtil.getFreezeDamage(living.m_9236_(), living), (float) living.m_21133_(Attributes.f_22281_) * 0.01f);
                                if (!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get()) && !entity.m_21023_(ModEffects.FROST_AVOIDANCE.get())) {
                                    entity.f_19802_ = 0;
                                }
                            }
                        }
                    }else{
                        int proudSoul = state.getProudSoulCount();
                        if (proudSoul <= 1) {
                            return;
                        }
                        // The proud soul is spent before the box is scanned, so it is paid even
                        // when no entity passes test.
                        state.setProudSoulCount(proudSoul - 1);
                        doSnowParticlesWeak(living);
                        Random random = new Random();
                        AABB aabb = (new AABB(living.m_20183_())).m_82400_(5.0D);
                        List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, aabb);
                        living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        for (LivingEntity entity : entities) {
                            entity.m_5496_(SoundEvents.f_12481_, 1.0F, 0.8F + random.nextFloat() * 0.2F);
                            if (test(entity) && entity != living) {
                                entity.m_146917_(entity.m_146888_() + (int) living.m_21133_(Attributes.f_22281_) * 5);
                                entity.m_6469_(DamageSourceUtil.getFreezeDamage(living.m_9236_(), living), (float) living.m_21133_(Attributes.f_22281_) * 0.01f);
                                if (!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get()) && !entity.m_21023_(ModEffects.FROST_AVOIDANCE.get())) {
                                    entity.f_19802_ = 0;
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Tries to grow one randomly chosen block near the entity, charging ten proud souls for each
     * attempt that passes the first growth check.
     */
    public static void doBoneMeal(LivingEntity living){
        if(!living.m_9236_().m_5776_()) {
            ItemStack stack = living.m_21205_();
            if (stack.getCapability(ItemSlashBlade.BLADESTATE).isPresent()) {
                ISlashBladeState state = stack.getCapability(ItemSlashBlade.BLADESTATE).orElseThrow(NullPointerException::new);
                SlashBladeEvent.DoSlashEvent event = new SlashBladeEvent.DoSlashEvent(stack, state, living, 0.0F, true, 0.325, KnockBacks.cancel);
                if (!MinecraftForge.EVENT_BUS.post(event)) {
                    Random random = new Random();
                    // nextInt with an origin and a bound includes the origin and excludes the
                    // bound, so the x and z offsets run from -4 to 3 and the y offset from -2 to 1
                    // around the m_20097_ position.
                    BlockPos blockpos = new BlockPos(living.m_20097_().m_123341_() + random.nextInt(-4, 4), living.m_20097_().m_123342_() + random.nextInt(-2, 2), living.m_20097_().m_123343_() + random.nextInt(-4, 4));
                    Level level = living.m_9236_();
                    BlockState blockstate = level.m_8055_(blockpos);
                    if (blockstate.m_60734_() instanceof BonemealableBlock) {
                        BonemealableBlock bonemealableblock = (BonemealableBlock)blockstate.m_60734_();
                        // The m_7370_ check comes first, and only blocks that pass it reach the
                        // proud soul charge.
                        if (bonemealableblock.m_7370_(level, blockpos, blockstate, level.f_46443_)) {
                            if (level instanceof ServerLevel serverlevel) {
                                int proudSoul = state.getProudSoulCount();
                                // More than ten souls are required, so a count of 11 leaves 1 and
                                // a count of exactly 10 does nothing.
                                if (proudSoul > 10) {
                                    state.setProudSoulCount(proudSoul - 10);
                                    // The cost is already paid when m_214167_ is checked, so a
                                    // false result there leaves the souls spent without growth.
                                    if (bonemealableblock.m_214167_(level, level.f_46441_, blockpos, blockstate))  bonemealableblock.m_214148_(serverlevel, serverlevel.f_46441_, blockpos, blockstate);
                                }
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Decides whether a nearby entity may be hit. The checks run in order and the first match
     * wins, so the PVP switch and the armor stand rule outrank everything below them.
     */
    public static boolean test(LivingEntity target) {
        if (!SlashBladeConfig.PVP_ENABLE.get() && target instanceof Player)
            return false;

        if (target instanceof ArmorStand) {
            return ((ArmorStand)target).m_31677_();
        }
        // The RevengeAttacker tag lets a target through once: the tag is removed here, and the
        // entity skips the friendly, m_146862_ and blacklist checks.
        if(target.m_19880_().contains("RevengeAttacker")){
            target.m_20137_("RevengeAttacker");
            return true;
        }

        // With FRIENDLY_ENABLE off, anything not implementing Enemy is rejected; with it on,
        // non-enemies continue to the checks below.
        if (!SlashBladeConfig.FRIENDLY_ENABLE.get() && !(target instanceof Enemy))
            return false;


        if (target.m_146862_(entity -> entity instanceof Player))
            return false;

        // A true m_142038_ or a non-null m_5647_ accepts the target before the
        // ATTACKABLE_BLACKLIST tag is consulted, so such entities are hit even if their type is
        // blacklisted.
        if (target.m_142038_()) {
            return true;
        }
        if (target.m_5647_() != null) {
            return true;
        }

        if (target.m_6095_().m_204039_(
                SlashBladeEntityTypeTagProvider.EntityTypeTags.ATTACKABLE_BLACKLIST)) {
            return false;
        }

        return true;
    }

    /**
     * Plays the storm sound and, on a ServerLevel only, sends 30 single f_175821_ particles spread
     * up to 5 blocks either side on x and z and up to 5 blocks above the entity. The attack
     * methods play the same sound again, so it sounds twice per cast.
     */
    public static void doSnowParticles(LivingEntity living) {
        Random random = new Random();
        living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);
        if(living.m_9236_() instanceof ServerLevel serverLevel){
            for (int i=0; i < 30; i++) {
                double x = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                double y = living.m_20186_() + random.nextDouble() * 5;
                double z = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                // Each of the last four arguments is a separate random value from -0.5 to 0.5.
                serverLevel.m_8767_(ParticleTypes.f_175821_, x, y, z, 1, random.nextDouble() - 0.5, random.nextDouble() - 0.5, random.nextDouble() - 0.5, random.nextDouble() - 0.5);
            }
        }
    }

    /**
     * Weaker variant: 15 particles within half a block of the entity horizontally and up to one
     * block above it, with the first three trailing random values scaled to the range -2.5 to 2.5.
     */
    public static void doSnowParticlesWeak(LivingEntity living) {
        Random random = new Random();
        living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);
        if(living.m_9236_() instanceof ServerLevel serverLevel){
            for (int i=0; i < 15; i++) {
                double x = living.m_20185_() + (random.nextDouble() - 0.5);
                double y = living.m_20186_() + random.nextDouble();
                double z = living.m_20189_() + (random.nextDouble() - 0.5);
                serverLevel.m_8767_(ParticleTypes.f_175821_, x, y, z, 1, (random.nextDouble() - 0.5) * 5, (random.nextDouble() - 0.5) * 5, (random.nextDouble() - 0.5) * 5, random.nextDouble() - 0.5);
            }
        }
    }
}
