// Stand-in for The Last Smith's ScrollItem: glints when epic.
package cn.mmf.tls.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ScrollItem extends Item {
    public ScrollItem(Properties properties) { super(properties); }

    @Override
    public boolean m_5812_(ItemStack stack) { return stack.getRarity() == Rarity.EPIC; }
}
