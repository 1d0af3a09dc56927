// Stand-in for the base mod's AnvilRecipeRegistry: on an anvil update, applies the first registered recipe that matches.
package org.cryofloric_arts.hao111111111.recipes.anvil;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.CryofloricArts;

@Mod.EventBusSubscriber(modid = CryofloricArts.MODID)
public class AnvilRecipeRegistry {
    private static final List<AnvilRecipe> RECIPES = new ArrayList<>();

    public static void registerRecipe(AnvilRecipe recipe) { RECIPES.add(recipe); }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        for (AnvilRecipe recipe : RECIPES) {
            if (recipe.matches(event.getLeft(), event.getRight(), event.getPlayer())) {
                recipe.apply(event);
                event.setCost(recipe.getCost());
                event.setMaterialCost(recipe.getMaterialCost());
                return;
            }
        }
    }
}
