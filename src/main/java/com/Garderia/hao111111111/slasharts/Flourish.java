/*
 * Holds four slash-art routines that share one prologue. Each takes the blade from m_21205_(),
 * requires the blade-state capability, posts a DoSlashEvent and stops if a listener cancels it.
 * Three of them then only spawn particles around the user, differing in particle type, count and
 * height. The arid-wither one also finds nearby living entities and raises a value on each that
 * passes SnowStorm.test. None of them reads or changes proud souls or calls m_6469_.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;

public class Flourish {
    public static void doVitalFlourishAttack(LivingEntity living) {
        if(living.m_9236_().m_5776_()) return;
        // 获取拔刀剑物品
        ItemStack blade = living.m_21205_();

        if (!blade.getCapability(ItemSlashBlade.BLADESTATE).isPresent()) return;

        ISlashBladeState state = blade.getCapability(ItemSlashBlade.BLADESTATE)
                .orElseThrow(NullPointerException::new);

        // 创建DoSlashEvent并发布
        SlashBladeEvent.DoSlashEvent event = new SlashBladeEvent.DoSlashEvent(
                blade, state, living, 0.0f, true, 0.325, KnockBacks.cancel);

        // A cancelled event ends the art here, so no particles spawn.
        if (MinecraftForge.EVENT_BUS.post(event)) return;

        // 生成粒子效果
        Random random = new Random();

        if (living.m_9236_() instanceof ServerLevel serverLevel) {
            // Spawns five particles at random points: x and z up to 5 either side of the user, and
            // y from m_20186_() up to 5 above.
            for (int i = 0; i < 5; i++) {
                double offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                double offsetY = living.m_20186_() + random.nextDouble() * 5;
                double offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                serverLevel.m_8767_(ParticleTypes.f_123748_,
                         offsetX,  offsetY,  offsetZ,
                         1, 0, 0, 0, 0);
            }

        }

    }

    public static void doMimicSakuraFlourishAttack(LivingEntity living) {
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

        // 生成粒子效果
        Random random = new Random();

        if (living.m_9236_() instanceof ServerLevel serverLevel) {
            // Spawns fifteen particles, with the height spread doubled to 10 compared with the
            // other routines.
            for (int i = 0; i < 15; i++) {
                double offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                double offsetY = living.m_20186_() + random.nextDouble() * 10;
                double offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                serverLevel.m_8767_(ParticleTypes.f_276452_,
                        offsetX,  offsetY,  offsetZ,
                        1, 0, 0, 0, 0);
            }

        }

    }

    public static void doPrimevalHeirFlourishAttack(LivingEntity living) {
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

        // 生成粒子效果
        Random random = new Random();

        if (living.m_9236_() instanceof ServerLevel serverLevel) {
            // Uses the same layout as the vital routine, but with 15 particles of another type.
            for (int i = 0; i < 15; i++) {
                double offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                double offsetY = living.m_20186_() + random.nextDouble() * 5;
                double offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                serverLevel.m_8767_(ParticleTypes.f_175833_,
                        offsetX,  offsetY,  offsetZ,
                        1, 0, 0, 0, 0);
            }

        }

    }

    public static void doAridWitherFlourishAttack(LivingEntity living) {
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

        // 生成粒子效果
        Random random = new Random();
        // 获取周围生物
        AABB area = new AABB(living.m_20183_()).m_82400_(10);
        // Entities are fetched before the ServerLevel check but used only inside it. The box,
        // built with 10, includes the user, which the loop skips.
        List<LivingEntity> entities = living.m_9236_().m_45976_(LivingEntity.class, area);

        if (living.m_9236_() instanceof ServerLevel serverLevel) {
            // 生成前30个粒子
            for (int i = 0; i < 30; i++) {
                double offsetX = living.m_20185_() + (random.nextDouble() - 0.5) * 10;
                double offsetY = living.m_20186_() + random.nextDouble() * 5;
                double offsetZ = living.m_20189_() + (random.nextDouble() - 0.5) * 10;
                serverLevel.m_8767_(ParticleTypes.f_123762_,
                        offsetX, offsetY, offsetZ,
                        1, 0, 0, 0, 0);
            }

            for(LivingEntity entity : entities){
                if(SnowStorm.test(entity) && entity!= living){
                    // The cast truncates the whole sum: with m_20094_() at 0 and an f_22281_ value
                    // of 7.5, the new value is 37. Each use adds to whatever the target already
                    // has.
                    entity.m_7311_((int) (entity.m_20094_()+living.m_21133_(Attributes.f_22281_) * 5));
                }
            }

        }



    }
}
