// Stand-in for SlashBlade's SwordType: the blade's kinds, computed from the stack.
package mods.flammpfeil.slashblade.item;

import java.util.EnumSet;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;

import net.minecraft.world.item.ItemStack;

/**
 * This stub has only two of the library's sword types; the library also has others such as broken
 * and enchanted.
 */
public enum SwordType {
    BEWITCHED, SEALED;

    public static EnumSet<SwordType> from(ItemStack stack) {
        EnumSet<SwordType> types = EnumSet.noneOf(SwordType.class);
        ISlashBladeState state = stack.getCapability(ItemSlashBlade.BLADESTATE).orElse(null);
        if (state != null) {
            if (state.isSealed()) types.add(SEALED);
            if (!state.isSealed() && stack.isEnchanted() && (stack.m_41788_() || state.isDefaultBewitched())) types.add(BEWITCHED);
        }
        if (stack.m_41720_() instanceof ItemSlashBladeDetune) {
            types.remove(BEWITCHED);
        }
        return types;
    }
}
