/*
 * Two SlashBlade listeners for blades with CHILL_CLOUD. On update, the blade is tagged with the
 * FROSTED_ITEM strengthening, and a selected blade keeps its player under FROST_POWDER. On hit,
 * the target gains or extends SORE_RUSH and is marked with the attacker's UUID. The player-side
 * steps in both listeners first check SpecialEffect.isEffective with the player's f_36078_ value.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.effect.ModEffects;
import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;
import org.cryofloric_arts.hao111111111.strengthened.StrengthenedHelper;
import org.cryofloric_arts.hao111111111.utils.ModDataHelper;

@Mod.EventBusSubscriber(modid = "garderia")
public class ChillCloud extends SpecialEffect {
    public ChillCloud() {
        super(20, true, false);
    }

    @SubscribeEvent
    public static void onSlashBladeUpdate(SlashBladeEvent.UpdateEvent event){
        ISlashBladeState bladeState=event.getSlashBladeState();
        if(!(bladeState.hasSpecialEffect(SpecialEffectsRegistry.CHILL_CLOUD.getId()))){
            return;
        }
        ItemStack itemStack=event.getBlade();
        // This step runs before the player and selection checks, so it tags any blade with this
        // effect, whoever holds it. The hasStrengthened check stops an existing entry from being
        // replaced with an empty tag.
        if(!StrengthenedHelper.hasStrengthened(itemStack, ModStrengthenedRegistries.FROSTED_ITEM.get().id)){
            StrengthenedHelper.setStrengthened(itemStack, ModStrengthenedRegistries.FROSTED_ITEM.get().id,new CompoundTag());
        }
        Entity user=event.getEntity();
        if (!(user instanceof Player player)){
            return;
        }
        if(!(event.isSelected())){
            return;
        }
        int level=player.f_36078_;
        if(!(SpecialEffect.isEffective(SpecialEffectsRegistry.CHILL_CLOUD.getId(),level))){
            return;
        }
        // FROST_POWDER is added only when absent, so the 300-tick instance is not refreshed on
        // every update. A new instance starts once the previous one ends.
        if(!(player.m_21023_(ModEffects.FROST_POWDER.get()))){

            player.m_7292_(new MobEffectInstance(ModEffects.FROST_POWDER.get(),300));

        }

    }
    @Override
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()),0xAAAAAA,0xE1DDE8,12000);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event){

        ISlashBladeState state=event.getSlashBladeState();
        if(!(state.hasSpecialEffect(SpecialEffectsRegistry.CHILL_CLOUD.getId()))){
            return;
        }
        LivingEntity user=event.getUser();
        if (!(user instanceof Player player)){
            return;
        }
        int level=player.f_36078_;
        // Blades whose m_41783_ tag is null stop here, before the effectiveness check.
        if(event.getBlade().m_41783_()==null){
            return;
        }
        if(!(SpecialEffect.isEffective(SpecialEffectsRegistry.CHILL_CLOUD.getId(),level))){
            return ;
        }
        var currentEffect=event.getTarget().m_21124_(ModEffects.SORE_RUSH.get());
        // An existing SORE_RUSH keeps its amplifier and gains 1200 ticks on its remaining
        // duration; for example, 400 ticks left becomes 1600. Otherwise a 600-tick instance at
        // amplifier 0 is applied. Both use ambient=false, visible=false and showIcon=true.
        if(currentEffect!=null) {
            event.getTarget().m_7292_(new MobEffectInstance(ModEffects.SORE_RUSH.get(),
                    currentEffect.m_19557_()+1200, currentEffect.m_19564_(),false,false,true));
        }
        else {
            event.getTarget().m_7292_(new MobEffectInstance(ModEffects.SORE_RUSH.get(),
                    600,0,false,false,true));
        }
        // This is rewritten on every hit that reaches this point, so the latest attacker is the
        // one recorded.
        ModDataHelper.putUUID(event.getTarget(),"SoreRushSource",user.m_20148_());


    }

}
