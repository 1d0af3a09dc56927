// Stand-in for Minecraft's CreativeModeTab: a list of stacks.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

public class CreativeModeTab {
    private final List<ItemStack> displayItems = new ArrayList<>();

    public List<ItemStack> getDisplayItems() { return displayItems; }
}
