/*
 * Grows vegetation around the wielder when a LUSH_EDGE blade hits. On a server level, 5% of hits
 * go on to three separate 20% rolls. Each successful roll places one configured feature, two from
 * VegetationFeatures and one from CaveFeatures, at a random spot near the user's m_20097_
 * position. Every feature is looked up through the registry access on each attempt; a missing
 * registry or key does nothing because the Optional chain ends in ifPresent. Player, level and
 * target are never checked.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import java.util.Random;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.CaveFeatures;
import net.minecraft.data.worldgen.features.VegetationFeatures;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "garderia")
public class LushEdge extends SpecialEffect {
    public LushEdge() {
        super(0, true, true);
    }

    @Override
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()), 0xAAAAAA, 0x99A499, 12000L);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event) {
        var state = event.getSlashBladeState();
        if (!state.hasSpecialEffect(SpecialEffectsRegistry.LUSH_EDGE.getId())) return;

        var user = event.getUser();
        var random = new Random();
        if (!(user.m_9236_() instanceof ServerLevel serverLevel)) return;
        // About 5% of hits continue past this point. The chance that all three features are
        // attempted is then 0.05 × 0.2³ = 0.0004.
        if (random.nextDouble() <= 0.05) {
            // Random.nextInt(origin, bound) excludes the bound, so offsets run -4..3 on x and z
            // and -2..1 on y, one block lopsided toward negative.
            var pos = new BlockPos(user.m_20097_().m_123341_() + random.nextInt(-4, 4),
                    user.m_20097_().m_123342_() + random.nextInt(-2, 2),
                    user.m_20097_().m_123343_() + random.nextInt(-4, 4));

            if (random.nextDouble() <= 0.2) {
                // The lambda needs an effectively final position, and pos is reassigned below, so
                // each feature gets its own copy.
                BlockPos finalPos = pos;
                user.m_9236_().m_9598_().m_6632_(Registries.f_256911_)
                        .flatMap(c -> c.m_203636_(VegetationFeatures.f_195174_))
                        .ifPresent(c -> c.m_203334_().m_224953_(serverLevel, serverLevel.m_7726_().m_8481_(), user.m_217043_(), finalPos));
            }

            if (random.nextDouble() <= 0.2) {
                // Each later feature draws a new position, so the three placements spread
                // independently instead of stacking on one spot.
                pos = new BlockPos(user.m_20097_().m_123341_() + random.nextInt(-4, 4),
                        user.m_20097_().m_123342_() + random.nextInt(-2, 2),
                        user.m_20097_().m_123343_() + random.nextInt(-4, 4));
                BlockPos finalPos1 = pos;
                user.m_9236_().m_9598_().m_6632_(Registries.f_256911_)
                        .flatMap(c -> c.m_203636_(VegetationFeatures.f_195192_))
                        .ifPresent(c -> c.m_203334_().m_224953_(serverLevel, serverLevel.m_7726_().m_8481_(), user.m_217043_(), finalPos1));
            }

            if (random.nextDouble() <= 0.2) {
                pos = new BlockPos(user.m_20097_().m_123341_() + random.nextInt(-4, 4),
                        user.m_20097_().m_123342_() + random.nextInt(-2, 2),
                        user.m_20097_().m_123343_() + random.nextInt(-4, 4));
                var finalPos2 = pos;
                user.m_9236_().m_9598_().m_6632_(Registries.f_256911_)
                        .flatMap(c -> c.m_203636_(CaveFeatures.f_194951_))
                        .ifPresent(c -> c.m_203334_().m_224953_(serverLevel, serverLevel.m_7726_().m_8481_(), user.m_217043_(), finalPos2));
            }
        }
    }
}
