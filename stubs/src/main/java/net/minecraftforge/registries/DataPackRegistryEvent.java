// Stand-in for Forge's DataPackRegistryEvent: mods name datapack registries, read from data/<ns>/<registry ns>/<registry path>/*.json.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;

public class DataPackRegistryEvent extends Event {
    public static class NewRegistry extends DataPackRegistryEvent {
        public final Map<ResourceKey<? extends Registry<?>>, Function<JsonObject, ?>> registries = new LinkedHashMap<>();

        /**
         * Takes a JSON decoder where Forge's dataPackRegistry takes a Codec.
         */
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Function<JsonObject, T> decoder) {
            registries.put(key, decoder);
        }
    }
}
