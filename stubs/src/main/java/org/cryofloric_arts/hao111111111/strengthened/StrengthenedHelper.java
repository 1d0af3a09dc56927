// Stand-in for the base mod's StrengthenedHelper: entries live in the stack's tag under their id, with a "Level".
package org.cryofloric_arts.hao111111111.strengthened;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class StrengthenedHelper {
    public static boolean hasStrengthened(ItemStack stack, String id) { return stack.m_41783_() != null && stack.m_41783_().contains(id); }

    public static void setStrengthened(ItemStack stack, String id, CompoundTag data) { stack.m_41784_().m_128365_(id, data); }

    public static int getLevel(ItemStack stack, String id) { return stack.m_41783_() == null ? 0 : stack.m_41783_().getCompound(id).getInt("Level"); }
}
