// Stand-in for SlashBlade's ItemTierSlashBlade.
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.Tier;

public record ItemTierSlashBlade(int getUses, float getAttackDamageBonus) implements Tier {
}
