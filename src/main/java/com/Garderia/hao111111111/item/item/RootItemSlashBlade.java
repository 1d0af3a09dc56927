/*
 * Defines a blade item that attaches the garderia:mirage_edge special effect to the blade state of
 * a stack each time capabilities are set up for that stack, and then returns the provider holding
 * that state.
 */
package com.Garderia.hao111111111.item.item;

import java.util.List;

import mods.flammpfeil.slashblade.capability.slashblade.NamedBladeStateCapabilityProvider;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.item.ItemSlashBladeDetune;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class RootItemSlashBlade extends ItemSlashBladeDetune {
    /**
     * The ids are added in list order through addSpecialEffect, and List.of makes the list itself
     * unmodifiable.
     */
    private List<ResourceLocation> specialEffects = List.of(
            new ResourceLocation("garderia", "mirage_edge")
    );

    public RootItemSlashBlade(Tier tier, int attackDamageIn, float attackSpeedIn, Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        NamedBladeStateCapabilityProvider provider = new NamedBladeStateCapabilityProvider(stack);
        provider.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state -> specialEffects.forEach(state::addSpecialEffect));
        // The effects are added before this check, so when m_41619_ is true for the stack, the
        // filled provider is discarded and null is returned.
        return (!stack.m_41619_()) ? provider : null;
    }
}
