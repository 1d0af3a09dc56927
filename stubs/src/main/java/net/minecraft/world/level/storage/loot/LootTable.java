// Stand-in for Minecraft's LootTable: pools of weighted item entries, each pool rolled its number of times.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonObject());
    private final JsonArray pools;

    LootTable(JsonObject json) { pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray(); }

    /**
     * Reads only integer rolls, entry weights and item names, one item per pick; the conditions,
     * functions, counts and other entry kinds that Minecraft applies are ignored.
     */
    public List<ItemStack> m_287195_(LootParams params) {
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement poolElement : pools) {
            JsonObject pool = poolElement.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            int totalWeight = 0;
            for (JsonElement entry : entries) totalWeight += weight(entry);
            int rolls = pool.has("rolls") ? pool.get("rolls").getAsInt() : 1;
            for (int roll = 0; roll < rolls && totalWeight > 0; roll++) {
                int pick = params.getLevel().f_46441_.nextInt(totalWeight);
                for (JsonElement entry : entries) {
                    pick -= weight(entry);
                    if (pick < 0) {
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()));
                        if (item == null) throw new IllegalStateException("Unknown loot item " + entry);
                        items.add(new ItemStack(item));
                        break;
                    }
                }
            }
        }
        return items;
    }

    private static int weight(JsonElement entry) {
        return entry.getAsJsonObject().has("weight") ? entry.getAsJsonObject().get("weight").getAsInt() : 1;
    }
}
