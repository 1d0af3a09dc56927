/*
 * Ties a penalty-or-reward effect and a random bonus hit to SlashBlade events. On each update
 * while a player holds the blade selected, a player whose f_36078_ fails isEffective gets
 * SOUL_LEAKAGE for 10 ticks plus 3.0 freeze-type damage. A player who passes gets SOUL_STRIKE for
 * 300 ticks instead. Every hit by a player, with no level check, adds a soul-crushing hit whose
 * size comes from a random loop.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.effect.ModEffects;
import org.cryofloric_arts.hao111111111.utils.DamageSourceUtil;

@Mod.EventBusSubscriber(modid = "garderia")
public class InexorableEdge extends SpecialEffect {
    public InexorableEdge() {
        super(30, true, true);
    }

    @SubscribeEvent
    public static void onSlashBladeUpdate(SlashBladeEvent.UpdateEvent event) {
        var state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.INEXORABLE_EDGE.getId())) {
            Entity user = event.getEntity();
            if (!(user instanceof Player player)) {
                return;
            }
            if (!event.isSelected()) {
                return;
            }
            int level = player.f_36078_;
            if (!SpecialEffect.isEffective(SpecialEffectsRegistry.INEXORABLE_EDGE.getId(), level)) {
                // This branch repeats on every selected update event, so the 3.0 damage keeps
                // landing for as long as the check fails.
                player.m_7292_(new MobEffectInstance(ModEffects.SOUL_LEAKAGE.get(), 10));
                player.m_6469_(DamageSourceUtil.getFreezeDamage(player.m_9236_(), player), 3.0f);
            } else {
                player.m_7292_(new MobEffectInstance(ModEffects.SOUL_STRIKE.get(), 300));
            }
        }
    }

    @Override
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()), 0xAAAAAA, 0x16DF0, 1200L);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event){
        ISlashBladeState state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.INEXORABLE_EDGE.getId())) {
            LivingEntity user = event.getUser();
            if (!(user instanceof Player player)) {
                return;
            }
            int level = player.f_36078_;
            event.getTarget().f_19802_=0;
            int chances = 1;
            // The starting damage is the level, capped at 10.
            float damage = Math.min(10, level);
            // Each pass adds 1 to both damage and chances, then stops once the m_188501_ value
            // times 15 is at most chances. The first pass stops when that product is 2 or less. If
            // the value stays below 1, the loop ends by the 14th pass, so damage lands between the
            // base plus 1 and the base plus 14.
            while (true) {
                damage++;
                chances ++;
                if (user.m_9236_().f_46441_.m_188501_() * 15 <= chances) {
                    break;
                }
            }
            event.getTarget().m_6469_(DamageSourceUtil.getSoulCrushingDamage(event.getUser().m_9236_()), damage);
        }
    }
}
