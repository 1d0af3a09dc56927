/*
 * Adds a blade special effect whose static hit handler is put on the Forge event bus by the class
 * annotation. On each hit by a player whose blade holds TENACIOUS_EDGE and who passes isEffective,
 * it may reset the blade's m_41773_ value and add f_19600_. It then rolls separately for a bonus
 * freeze hit on the target.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;

import java.util.Random;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.utils.DamageSourceUtil;

@Mod.EventBusSubscriber(modid = "garderia")
public class TenaciousEdge extends SpecialEffect {

    public TenaciousEdge() {
        super(15, false, false);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event) {
        ISlashBladeState state = event.getSlashBladeState();
        if (!state.hasSpecialEffect(SpecialEffectsRegistry.TENACIOUS_EDGE.getId())) return;
        // A new Random is made on each hit. The two rolls below are independent, so the bonus hit
        // can land whether or not the reset fires.
        Random random = new Random();
        LivingEntity user = event.getUser();
        if (!(user instanceof Player player)) return;
        int level = player.f_36078_;
        if (!SpecialEffect.isEffective(SpecialEffectsRegistry.TENACIOUS_EDGE.getId(), level)) return;
        // This fires only when m_41773_() is at least m_41776_() minus 10 (with 1000, that means
        // 990 or more) and a 10% roll passes. The value is then reset to m_41776_() minus 50.
        if ((event.getBlade().m_41776_() - 10 <= event.getBlade().m_41773_())&&(random.nextFloat() < 0.1f)) {
            event.getBlade().m_41721_(event.getBlade().m_41776_() - 50);
            // This runs after the set above, so the 0 wins. Overall it is about 1% per hit when
            // near the threshold.
            if(random.nextFloat() < 0.1f) event.getBlade().m_41721_(0);
            event.getUser().m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300));
        }
        LivingEntity target = event.getTarget();
        if (random.nextBoolean()) {
            // This is a tenth of the blade damage, capped at 3: damage 20 gives 2 and damage 40
            // gives 3. It is then scaled by the user's f_22281_ attribute value, so 3 with a value
            // of 6 deals 18.
            float baseDamage = (float) Math.min(event.getSlashBladeState().getDamage() * 0.1,3);
            target.f_19802_ = 0;
            target.m_6469_(DamageSourceUtil.getFreezeDamage(user.m_9236_(),user),(float)(baseDamage * user.m_21133_(Attributes.f_22281_)));
        }
    }
}
