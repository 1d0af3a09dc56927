/*
 * Performs a slash art that buffs the user with two effects and chills those nearby. After the
 * shared capability and DoSlashEvent checks, a FROSTED_ITEM strengthening picks a free, wider
 * version: a box built with 10 and the full snow particles. Otherwise the art costs one proud soul
 * and uses a box built with 5 and weaker particles. In both, every entity found hears a sound.
 * Those that pass SnowStorm.test, other than the user, gain m_146888_ value, take a small freeze
 * hit and are pushed away from the user.
 */
package com.Garderia.hao111111111.slasharts;

import java.util.List;
import java.util.Random;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.util.KnockBacks;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;
import org.cryofloric_arts.hao111111111.strengthened.StrengthenedHelper;
import org.cryofloric_arts.hao111111111.utils.DamageSourceUtil;

public class SelfShelterProtection {
    public static void doSelfShelterProtectionAttack(LivingEntity living) {
        if(living.m_9236_().m_5776_()) return;
        // 获取拔刀剑物品
        ItemStack blade = living.m_21205_();

        if (!blade.getCapability(ItemSlashBlade.BLADESTATE).isPresent()) return;

        ISlashBladeState state = blade.getCapability(ItemSlashBlade.BLADESTATE)
                .orElseThrow(NullPointerException::new);

        // 创建DoSlashEvent并发布
        SlashBladeEvent.DoSlashEvent event = new SlashBladeEvent.DoSlashEvent(
                blade, state, living, 0.0f, true, 0.325, KnockBacks.cancel);

        if (MinecraftForge.EVENT_BUS.post(event)) return;

        if(StrengthenedHelper.hasStrengthened(blade, ModStrengthenedRegistries.FROSTED_ITEM.get().id)){


            SnowStorm.doSnowParticles(living);

            // Both branches give f_19606_ at amplifier 1 and f_19617_ at amplifier 4, each for 120
            // ticks. This happens before any target is looked up, so the user is buffed even when
            // no one is near.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 1));
            living.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120, 4));

            Random random = new Random();
            // 获取周围生物
            AABB area = new AABB(living.m_20183_()).m_82400_(10);
            List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, area);

            // 播放音效
            living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(),
                    SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);

            Vec3 center = living.m_20182_();

            for (LivingEntity entity : entities) {
                // The sound plays on every entity in the box, the user included, at a random pitch
                // from 0.8 up to 1.0.
                entity.m_5496_(SoundEvents.f_12481_, 1.0F, 0.8F + random.nextFloat() * 0.2F);
                if(SnowStorm.test(entity) && entity!= living) {
                    // Here the cast binds before the multiply, unlike in Flourish: an f_22281_
                    // value of 7.5 becomes 7, which adds 35.
                    entity.m_146917_(entity.m_146888_() + (int) living.m_21133_(Attributes.f_22281_) * 5);
                    // The damage is 2% of the user's f_22281_ value, so 10 gives 0.2.
                    entity.m_6469_(DamageSourceUtil.getFreezeDamage(living.m_9236_(), living), (float) living.m_21133_(Attributes.f_22281_) * 0.02f);

                    // This is the unit vector from the user to the target. Only its x and z parts,
                    // halved, are added to the target's motion, so the push is horizontal and at
                    // most 0.5.
                    Vec3 direction = entity.m_20182_().m_82546_(center).m_82541_();
                    entity.m_20256_(entity.m_20184_()
                            .m_82520_(direction.f_82479_ * 0.5, 0, direction.f_82481_ * 0.5));
                }
            }
        }else{
            int count = state.getProudSoulCount();
            // At least 2 souls are needed to spend one, so the count stays at 1 or more: 2 becomes
            // 1, while 1 ends the art.
            if(count <= 1)return;
            state.setProudSoulCount(count-1);
            SnowStorm.doSnowParticlesWeak(living);
            living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 1));
            living.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 120, 4));

            Random random = new Random();
            // 获取周围生物
            AABB area = new AABB(living.m_20183_()).m_82400_(5);
            List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, area);

            // 播放音效
            living.m_9236_().m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(),
                    SoundEvents.f_12481_, SoundSource.PLAYERS, 1.0F, 1.0F);

            Vec3 center = living.m_20182_();

            for (LivingEntity entity : entities) {
                entity.m_5496_(SoundEvents.f_12481_, 1.0F, 0.8F + random.nextFloat() * 0.2F);
                if(SnowStorm.test(entity) && entity!= living) {
                    entity.m_146917_(entity.m_146888_() + (int) living.m_21133_(Attributes.f_22281_) * 5);
                    entity.m_6469_(DamageSourceUtil.getFreezeDamage(living.m_9236_(), living), (float) living.m_21133_(Attributes.f_22281_) * 0.02f);

                    Vec3 direction = entity.m_20182_().m_82546_(center).m_82541_();
                    entity.m_20256_(entity.m_20184_()
                            .m_82520_(direction.f_82479_ * 0.5, 0, direction.f_82481_ * 0.5));
                }
            }
        }


    }
}
