// Stand-in for the base mod's AnvilRecipe.
package org.cryofloric_arts.hao111111111.recipes.anvil;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;

public interface AnvilRecipe {
    boolean matches(ItemStack left, ItemStack right, Player player);

    void apply(AnvilUpdateEvent event);

    int getCost();

    int getMaterialCost();
}
