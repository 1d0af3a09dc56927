// Stand-in for SlashBlade's ItemProudSoul: a plain item.
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.Item;

public class ItemProudSoul extends Item {
    public ItemProudSoul(Properties properties) { super(properties); }
}
