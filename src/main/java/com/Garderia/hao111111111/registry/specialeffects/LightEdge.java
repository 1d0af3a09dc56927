/*
 * On each SlashBlade hit by a player whose blade carries LIGHT_EDGE and whose f_36078_ passes
 * isEffective, the player gets MobEffects.f_19598_ for 300 ticks at amplifier 1. The target's
 * f_19802_ is also reset to 0. A non-player wielder, or a player who fails the check, gets
 * neither.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "garderia")
public class LightEdge extends SpecialEffect {
    public LightEdge() {
        super(15, false, false);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event) {
        var state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.LIGHT_EDGE.getId())) {
            LivingEntity user = event.getUser();
            if (!(user instanceof Player player)) {
                return;
            }
            int level = player.f_36078_;
            if (SpecialEffect.isEffective(SpecialEffectsRegistry.LIGHT_EDGE.getId(), level)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 300, 1));
                // Only the counter is reset here and no damage is dealt, so the reset matters only
                // for whatever hit reaches the target next.
                event.getTarget().f_19802_ = 0;
            }
        }
    }
}
