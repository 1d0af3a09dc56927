/*
 * Performs a slash art with the blade from m_21205_(). It posts a DoSlashEvent, then hits every
 * other living entity in a box around the user twice, with particles and a sound. A
 * SOUL_CRUSHING_BONE strengthening picks the branch. With it, the user also hurts itself and the
 * blade gains proud souls. Without it, the art costs 5 proud souls and does nothing when there are
 * too few. Both branches share the same particle, sound and per-target damage steps.
 */
package com.Garderia.hao111111111.slasharts;

import java.util.List;
import java.util.Random;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.util.KnockBacks;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;

import org.cryofloric_arts.hao111111111.effect.ModEffects;
import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;
import org.cryofloric_arts.hao111111111.strengthened.StrengthenedHelper;

public class BlindnessJudgment {
    public static void doBlindnessJudgmentAttack(LivingEntity living) {

        if(living.m_9236_().m_5776_()) return;
        ItemStack blade = living.m_21205_();

        // A stack without the blade-state capability ends the art here, so the orElseThrow below
        // cannot throw.
        if (!blade.getCapability(ItemSlashBlade.BLADESTATE).isPresent()) return;

        ISlashBladeState state = blade.getCapability(ItemSlashBlade.BLADESTATE)
                .orElseThrow(NullPointerException::new);

        // 创建DoSlashEvent并发布
        SlashBladeEvent.DoSlashEvent event = new SlashBladeEvent.DoSlashEvent(
                blade, state, living, 0.0f, true, 0.325, KnockBacks.cancel);

        // A listener that cancels the event stops the art before any cost or damage. The event is
        // still posted when the soul check below later ends the art.
        if (MinecraftForge.EVENT_BUS.post(event)) return;



        // The count is read once, before either branch changes it.
        int proudsoul = state.getProudSoulCount();
        // With the strengthening no souls are needed. The user takes a hit equal to its own
        // f_22281_ value, from a source built with itself as both arguments, and the blade gains
        // souls instead of spending them.
        if(StrengthenedHelper.hasStrengthened(blade, ModStrengthenedRegistries.SOUL_CRUSHING_BONE.get().id)){
            //范围灵魂纹断
            // 对自身造成伤害
            living.m_6469_(living.m_269291_().m_269104_(living, living), (float) living.m_21133_(Attributes.f_22281_));
            Random random = new Random();

            // 获取周围生物
            AABB area = new AABB(living.m_20183_()).m_82400_(10);
            // The box is built with 10 and includes the user, which the damage loop skips.
            List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, area);

            // 播放音效
            living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(),
                    SoundEvents.f_144205_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // 生成粒子效果
            if (living.m_9236_() instanceof ServerLevel serverLevel) {
                // 生成60组粒子
                for (int i = 0; i < 60; i++) {
                    // Each pass places two particles of different types at separate random points:
                    // x and z up to 5 either side of the user, and y from m_20186_() up to 5
                    // above. 60 passes give 120 particles.
                    double offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                    double offsetY = living.m_20186_() + random.nextDouble() * 5;
                    double offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                    serverLevel.m_8767_(ParticleTypes.f_123746_,
                            offsetX, offsetY, offsetZ,
                            1, 0, 0, 0, 0);
                    offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                    offsetY = living.m_20186_() + random.nextDouble() * 5;
                    offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                    serverLevel.m_8767_(ParticleTypes.f_123745_,
                            offsetX, offsetY, offsetZ,
                            1, 0, 0, 0, 0);
                }
            }

            // 对周围生物造成伤害
            for (LivingEntity entity : entities) {
                if(entity == living) continue;
                // Each target takes two hits, each equal to the user's f_22281_ value, from two
                // different sources. f_19802_ is zeroed after each hit only for targets without
                // FROZEN_EARTH_BLESSING.
                entity.m_6469_(living.m_269291_().m_269104_(living, living), (float) living.m_21133_(Attributes.f_22281_));
                if(!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get())) entity.f_19802_ = 0;
                entity.m_6469_(living.m_269291_().m_269425_(),(float) living.m_21133_(Attributes.f_22281_));
                if(!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get())) entity.f_19802_ = 0;
                // This sets the count from the value read before the loop. The blade ends one soul
                // above it whether one or many targets are hit, and stays unchanged when none are.
                state.setProudSoulCount(proudsoul+1);
            }
        }else{
            // At least 6 souls are needed to spend 5, so the count never falls below 1: 6 becomes
            // 1, while 5 ends the art with no effect.
            if(proudsoul <= 5) return;
            state.setProudSoulCount(proudsoul-5);
            Random random = new Random();
            // 获取周围生物
            AABB area = new AABB(living.m_20183_()).m_82400_(10);
            List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, area);

            // 播放音效
            living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(),
                    SoundEvents.f_144205_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // 生成粒子效果
            if (living.m_9236_() instanceof ServerLevel serverLevel) {
                // 生成60组粒子
                for (int i = 0; i < 60; i++) {
                    double offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                    double offsetY = living.m_20186_() + random.nextDouble() * 5;
                    double offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                    serverLevel.m_8767_(ParticleTypes.f_123746_,
                            offsetX, offsetY, offsetZ,
                            1, 0, 0, 0, 0);

                    offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                    offsetY = living.m_20186_() + random.nextDouble() * 5;
                    offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                    serverLevel.m_8767_(ParticleTypes.f_123745_,
                            offsetX, offsetY, offsetZ,
                            1, 0, 0, 0, 0);
                }
            }

            for (LivingEntity entity : entities) {
                if(entity == living) continue;
                // These are the same two hits as in the strengthened branch, except that the
                // sources are built from each target's m_269291_() rather than the user's.
                entity.m_6469_(entity.m_269291_().m_269104_(living, living), (float) living.m_21133_(Attributes.f_22281_));
                if(!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get())) entity.f_19802_ = 0;
                entity.m_6469_(entity.m_269291_().m_269425_(),(float) living.m_21133_(Attributes.f_22281_));
                if(!entity.m_21023_(ModEffects.FROZEN_EARTH_BLESSING.get())) entity.f_19802_ = 0;
            }
        }
    }
}
