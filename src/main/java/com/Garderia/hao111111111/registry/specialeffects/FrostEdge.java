/*
 * Links a frost effect to SlashBlade events. While the blade updates, FrostEdge marks it with an
 * empty FROSTED_ITEM strengthened entry. For a player holding the blade selected whose f_36078_
 * passes isEffective, it keeps FROST_POWDER applied. On a hit, a player's blade with both the
 * FROSTED_ITEM and FROST_ATTACHMENT entries has a 50% chance of an extra freeze-type hit, scaled
 * by the attachment level. The hit bonus needs the entry that the update handler adds, so it
 * depends on that handler having run for the stack at least once.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import java.util.Random;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.effect.ModEffects;
import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;
import org.cryofloric_arts.hao111111111.strengthened.StrengthenedHelper;
import org.cryofloric_arts.hao111111111.utils.DamageSourceUtil;

@Mod.EventBusSubscriber(modid = "garderia")
public class FrostEdge extends SpecialEffect {
    public FrostEdge() {
        super(10, true, false);
    }

    @SubscribeEvent
    public static void onSlashBladeUpdate(SlashBladeEvent.UpdateEvent event) {
        var state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.FROST_EDGE.getId())) {
            var blade = event.getBlade();
            // This runs before the player and selection checks, so any holder's blade gets the
            // entry, selected or not.
            if (!StrengthenedHelper.hasStrengthened(blade, ModStrengthenedRegistries.FROSTED_ITEM.get().id)) {
                StrengthenedHelper.setStrengthened(blade, ModStrengthenedRegistries.FROSTED_ITEM.get().id, new CompoundTag());
            }
            Entity user = event.getEntity();
            if (!(user instanceof Player player)) {
                return;
            }
            if (!event.isSelected()) {
                return;
            }
            int level = player.f_36078_;
            if (SpecialEffect.isEffective(SpecialEffectsRegistry.FROST_EDGE.getId(), level)) {
                // The effect is applied only when it is absent, so its 300-tick duration is not
                // reset on every update event.
                if (player.m_21023_(ModEffects.FROST_POWDER.get())) return;
                player.m_7292_(new MobEffectInstance(ModEffects.FROST_POWDER.get(), 300));
            }
        }
    }

    @Override
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()), 0xAAAAAA, 0xBBE4E8, 12000L);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event){
        ISlashBladeState state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.FROST_EDGE.getId())) {
            Random random = new Random();
            LivingEntity user = event.getUser();
            LivingEntity target = event.getTarget();
            if (!(user instanceof Player player)) {
                return;
            }
            int level = player.f_36078_;
            ItemStack blade = event.getBlade();
            // A stack whose m_41783_ is null ends the handler before any roll.
            if (blade.m_41783_() == null) {
                return;
            }
            if (SpecialEffect.isEffective(SpecialEffectsRegistry.FROST_EDGE.getId(), level)){
                if(random.nextBoolean()){
                    if(StrengthenedHelper.hasStrengthened(blade, ModStrengthenedRegistries.FROSTED_ITEM.get().id)
                            && StrengthenedHelper.hasStrengthened(blade, ModStrengthenedRegistries.FROST_ATTACHMENT.get().id)){
                        int frostLevel = StrengthenedHelper.getLevel(blade, ModStrengthenedRegistries.FROST_ATTACHMENT.get().id);
                        // Damage is (L+1)/(L+50) × f_22281_ × 1.5. With attribute 10, level 0
                        // gives 1/50 × 10 × 1.5 = 0.3, and level 50 gives 51/100 × 15 = 7.65. For
                        // non-negative L the fraction grows with L but stays below 1.
                        float frostDamage = (float) ((frostLevel + 1.0f) / (frostLevel + 50.0f) * user.m_21133_(Attributes.f_22281_) * 1.5);
                        // f_19802_ is zeroed immediately before m_6469_, so the reset must stay
                        // ahead of that call.
                        target.f_19802_ = 0;
                        target.m_6469_(DamageSourceUtil.getFreezeDamage(user.m_9236_(), user), frostDamage);
                    }
                }
            }
        }
    }

}
