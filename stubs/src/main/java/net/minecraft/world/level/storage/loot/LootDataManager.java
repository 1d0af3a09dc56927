// Stand-in for Minecraft's LootDataManager: reads data/<ns>/loot_tables/<path>.json from the classpath; a missing table is the empty table.
package net.minecraft.world.level.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /**
     * Reads each table lazily from the classpath and caches it, unlike Minecraft, which loads
     * every table on a data-pack reload.
     */
    public LootTable m_278676_(ResourceLocation id) {
        return tables.computeIfAbsent(id, key -> {
            String path = "data/" + key.getNamespace() + "/loot_tables/" + key.getPath() + ".json";
            try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path)) {
                return in == null ? LootTable.EMPTY : new LootTable(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
