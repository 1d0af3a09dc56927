/*
 * Defines an item with no behaviour of its own apart from one override, m_5812_, which answers
 * true for every stack, whatever that stack holds.
 */
package com.Garderia.hao111111111.item.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class PatternedBladeUnfinishedInstability extends Item {
    public PatternedBladeUnfinishedInstability(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_5812_(@NotNull ItemStack itemStack) {
        return true;
    }
}
