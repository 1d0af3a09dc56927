// Stand-in for SlashBlade's ItemProudSoul: always glints.
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemProudSoul extends Item {
    public ItemProudSoul(Properties properties) { super(properties); }

    @Override
    public boolean m_5812_(ItemStack stack) { return true; }
}
