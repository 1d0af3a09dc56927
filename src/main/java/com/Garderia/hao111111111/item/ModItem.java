/*
 * Holds the mod's main garderia item register with two entries: a vanishing-wood slash blade built
 * from RootItemSlashBlade with a tier and a texture, and a customised proud soul ingot. Each
 * supplier builds its item only when the register fires.
 */
package com.Garderia.hao111111111.item;

import com.Garderia.hao111111111.item.item.RootItemSlashBlade;

import mods.flammpfeil.slashblade.item.ItemProudSoul;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.item.ItemTierSlashBlade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class ModItem {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS,"garderia");


    public static final RegistryObject<Item> SLASH_BLADE_VANISHING_WOOD =
            ITEMS.register("slashblade_vanishing_wood",
                    () -> new RootItemSlashBlade(
                            (new ItemTierSlashBlade(17, 1.5F))
                            ,1,0f
                            ,new Item.Properties())
                            .setTexture(new ResourceLocation("garderia","model/nameless_puppet_mirage.png")));

    /**
     * An anonymous ItemProudSoul subclass with EPIC rarity. getEnchantmentValue gives 100 for
     * every stack. m_6832_ returns true whenever toRepair's item is an ItemSlashBlade, whatever
     * the repair stack holds.
     */
    public static final RegistryObject<Item> PROUDSOUL_INGOT =
            ITEMS.register("proudsoul_ingot", () -> new ItemProudSoul(new Item.Properties().m_41497_(Rarity.EPIC)){
                @Override
                public int getEnchantmentValue(ItemStack pStack) {
                    return 100;
                }
                @Override
                public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
                    return toRepair.m_41720_() instanceof ItemSlashBlade;
                }
            });
}
