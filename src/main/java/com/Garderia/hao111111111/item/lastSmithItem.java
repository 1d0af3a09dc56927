/*
 * Registers the items that tie in with the last_smith mod into a second garderia DeferredRegister,
 * but only when that mod is present. The presence check runs once, in the static initializer, when
 * the class loads. If last_smith is absent, ITEMS gets no entries and every RegistryObject field
 * stays null, so callers must null-check before use. Each supplier builds its item only when the
 * register fires.
 */
package com.Garderia.hao111111111.item;

import com.Garderia.hao111111111.item.item.PatternedBladeUnfinishedFlower;
import com.Garderia.hao111111111.item.item.PatternedBladeUnfinishedInstability;
import com.Garderia.hao111111111.item.item.VanishingScroll;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * This is a second register in the same garderia namespace as ModItem.ITEMS, so names
 * must not collide across the two classes.
 */
public class lastSmithItem {
    /**
     * This register receives entries only if the static block's ModList check passes.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS,"garderia");

    /**
     * These fields are not final because they are assigned only inside the conditional block.
     */
    public static RegistryObject<Item> SCROLL_BASIC;
    public static RegistryObject<Item> SCROLL_CONSTANT_CONGEALED;
    public static RegistryObject<Item> SCROLL_OLD;
    public static RegistryObject<Item> PATTERNED_BLADE_UNFINISHED_INSTABILITY;
    public static RegistryObject<Item> PATTERNED_BLADE_UNFINISHED_FROSTED;
    public static RegistryObject<Item> PATTERNED_BLADE_UNFINISHED_FLOWER;
    public static RegistryObject<Item> PATTERNED_BLADE_UNFINISHED_SMOOTH;
    public static RegistryObject<Item> PATTERNED_BLADE;
    public static RegistryObject<Item> WHITE_TEMPERING_CLAY;

    static {
        // 仅在 last_smith 模组加载时注册联动物品
        if (ModList.get().isLoaded("last_smith")) {
            // The three scrolls all use VanishingScroll with default properties and differ only by
            // registry name.
            SCROLL_BASIC = ITEMS.register("scroll_basic",
                    () -> new VanishingScroll(new Item.Properties()));

            SCROLL_CONSTANT_CONGEALED = ITEMS.register("scroll_constant_congealed",
                    () -> new VanishingScroll(new Item.Properties()));

            SCROLL_OLD = ITEMS.register("scroll_old",
                    () -> new VanishingScroll(new Item.Properties()));

            // The four unfinished blades and patterned_blade share one property chain: UNCOMMON
            // rarity plus m_41487_(1). Only the instability and flower entries use their own
            // classes; the others are plain Item.
            PATTERNED_BLADE_UNFINISHED_INSTABILITY = ITEMS.register("patterned_blade_unfinished_instability",
                    () -> new PatternedBladeUnfinishedInstability(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));

            PATTERNED_BLADE_UNFINISHED_FROSTED = ITEMS.register("patterned_blade_unfinished_frosted",
                    () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));

            PATTERNED_BLADE_UNFINISHED_FLOWER = ITEMS.register("patterned_blade_unfinished_flower",
                    () -> new PatternedBladeUnfinishedFlower(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));

            PATTERNED_BLADE_UNFINISHED_SMOOTH = ITEMS.register("patterned_blade_unfinished_smooth",
                    () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));

            PATTERNED_BLADE = ITEMS.register("patterned_blade",
                    () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));

            // The clay is a plain Item with default properties, unlike the blade entries above.
            WHITE_TEMPERING_CLAY = ITEMS.register("white_tempering_clay",
                    () -> new Item(new Item.Properties()));
        }
    }
}
