/*
 * Penalises players who fail the level check and adds a frost-type strike for the rest. On each
 * update with the blade selected, a player whose f_36078_ fails isEffective has a 10% chance to
 * raise the blade's m_41773_ value by 1. On a hit, such a player has the whole event canceled half
 * the time. Otherwise, and always for players who pass, the target's m_146888_ value grows by 50
 * per point of f_22281_ and a freeze-type hit of 1.5 times that attribute follows.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;

import java.util.Random;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.utils.DamageSourceUtil;

@Mod.EventBusSubscriber(modid = "garderia")
public class MirageEdge extends SpecialEffect {
    public MirageEdge() {
        super(10, false, false);
    }


    @SubscribeEvent
    public static void onSlashBladeUpdate(SlashBladeEvent.UpdateEvent event) {
        var state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.MIRAGE_EDGE.getId())) {
            Random random = new Random();
            Entity user = event.getEntity();
            if (!(user instanceof Player player)) {
                return;
            }
            if (!event.isSelected()) {
                return;
            }
            int level = player.f_36078_;
            if (!SpecialEffect.isEffective(SpecialEffectsRegistry.MIRAGE_EDGE.getId(), level)) {
                if (random.nextFloat() < 0.1F) {
                    // The cap at m_41776_ minus 1 means this path never reaches m_41776_ itself;
                    // with a maximum of 100 it stops at 99.
                    event.getBlade().m_41721_(Math.min(event.getBlade().m_41773_() + 1, event.getBlade().m_41776_() - 1));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event) {
        var state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.MIRAGE_EDGE.getId())) {
            Random random = new Random();
            LivingEntity user = event.getUser();
            if (!(user instanceof Player player)) {
                return;
            }
            int level = player.f_36078_;
            int currentTicks;
            if (!SpecialEffect.isEffective(SpecialEffectsRegistry.MIRAGE_EDGE.getId(), level)) {
                if (random.nextBoolean()) {
                    // Canceling returns before the target is touched, so neither the m_146917_
                    // change nor the extra hit happens.
                    event.setCanceled(true);
                    return;
                }
            }
            LivingEntity target = event.getTarget();
            currentTicks = target.m_146888_();
            // With an f_22281_ of 8 this adds 400 to the current value, and the int cast drops any
            // fraction.
            target.m_146917_((int) (currentTicks + 50.0 * user.m_21133_(Attributes.f_22281_)));
            // The same attribute is read again, so a value of 8 gives 12.0 damage.
            float attack = (float) (user.m_21133_(Attributes.f_22281_) * 1.5);
            target.f_19802_ = 0;//无敌时间
            target.m_6469_(DamageSourceUtil.getFreezeDamage(user.m_9236_(), user), attack);
        }
    }

}
