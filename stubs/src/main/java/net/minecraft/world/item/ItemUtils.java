// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    /** Takes one of the held stack and gives the result: as the new held stack when that was the last one. */
    public static ItemStack m_41813_(ItemStack held, Player player, ItemStack result) {
        held.shrink(1);
        if (held.m_41619_()) return result;
        if (!player.m_150109_().m_36054_(result)) {
            player.m_9236_().m_7967_(new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), result));
        }
        return held;
    }
}
