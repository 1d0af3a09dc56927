// Stand-in for The Last Smith's ScrollItem: a plain item.
package cn.mmf.tls.item;

import net.minecraft.world.item.Item;

public class ScrollItem extends Item {
    public ScrollItem(Properties properties) { super(properties); }
}
