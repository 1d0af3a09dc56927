// Stand-in for SlashBlade's SwordType: the blade's kinds, computed from the stack.
package mods.flammpfeil.slashblade.item;

import java.util.EnumSet;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;

import net.minecraft.world.item.ItemStack;

public enum SwordType {
    NONE, EDGEFRAGMENT, BROKEN, ENCHANTED, BEWITCHED, FIERCEREDGE, NOSCABBARD, SEALED, UNBREAKABLE, SOULEATER;

    public static EnumSet<SwordType> from(ItemStack stack) {
        EnumSet<SwordType> types = EnumSet.noneOf(SwordType.class);
        ISlashBladeState state = stack.getCapability(ItemSlashBlade.BLADESTATE).orElse(null);
        if (state == null) {
            types.add(NOSCABBARD);
            types.add(EDGEFRAGMENT);
        } else {
            if (state.isBroken()) types.add(BROKEN);
            if (state.isSealed()) types.add(SEALED);
            if (!state.isSealed() && stack.isEnchanted() && (stack.m_41788_() || state.isDefaultBewitched())) types.add(BEWITCHED);
            if (state.getKillCount() >= 1000) types.add(FIERCEREDGE);
            if (state.getProudSoulCount() >= 10000) types.add(SOULEATER);
        }
        if (stack.isEnchanted()) types.add(ENCHANTED);
        if (stack.m_41720_() instanceof ItemSlashBladeDetune) {
            types.remove(ENCHANTED);
            types.remove(BEWITCHED);
        }
        return types;
    }
}
