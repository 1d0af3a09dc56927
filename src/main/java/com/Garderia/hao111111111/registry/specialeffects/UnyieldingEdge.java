/*
 * Adds a blade special effect with two static Forge handlers. Both act only for players whose
 * blade holds UNYIELDING_EDGE and who pass isEffective. While the blade is the selected item,
 * every update reapplies FROZEN_EARTH_BLESSING for 200 ticks at amplifier 0. Each hit applies the
 * same effect for 60 ticks at amplifier 4.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.effect.ModEffects;

@Mod.EventBusSubscriber(modid = "garderia")
public class UnyieldingEdge extends SpecialEffect {

    public UnyieldingEdge() {
        super(30, false, false);
    }

    //没有刻伤害的，只在被持有时更新来力传效果
    @SubscribeEvent
    public static void onSlashBladeUpdate(SlashBladeEvent.UpdateEvent event) {
        ISlashBladeState state = event.getSlashBladeState();
        if (!state.hasSpecialEffect(SpecialEffectsRegistry.UNYIELDING_EDGE.getId())) return;
        Entity user = event.getEntity();
        if (!(user instanceof Player player)) return;
        // Updates for a blade that is carried but not selected stop here, so the 200-tick effect
        // is no longer refreshed once the blade is switched away from.
        if(!event.isSelected()) return;
        int level = player.f_36078_;
        if (SpecialEffect.isEffective(SpecialEffectsRegistry.UNYIELDING_EDGE.getId(),level)) {
            player.m_7292_(new MobEffectInstance(ModEffects.FROZEN_EARTH_BLESSING.get(), 200, 0));
        }
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event) {
        ISlashBladeState state = event.getSlashBladeState();
        if (!state.hasSpecialEffect(SpecialEffectsRegistry.UNYIELDING_EDGE.getId())) return;
        LivingEntity user = event.getUser();
        if (!(user instanceof Player player)) return;
        int level = player.f_36078_;
        if (!SpecialEffect.isEffective(SpecialEffectsRegistry.UNYIELDING_EDGE.getId(), level)) return;
        // The hit version lasts 60 ticks against 200 but has amplifier 4 against 0. How it
        // combines with the instance that updates keep reapplying is left to m_7292_.
        player.m_7292_(new MobEffectInstance(ModEffects.FROZEN_EARTH_BLESSING.get(),60,4));
    }
}
