// Stand-in for Minecraft's and Forge's registries (built-in and datapack alike): one ordered map of ids to values per registry key.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    public final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    private Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>(key));
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> Optional<Registry<T>> find(ResourceKey<?> key) {
        return Optional.ofNullable((Registry<T>) ALL.get(key));
    }

    public static synchronized Collection<Registry<?>> all() { return ALL.values(); }

    /**
     * Never frozen, so registering works at any time, unlike Minecraft's registries, which throw
     * once frozen.
     */
    public void register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
        byId.put(id, value);
        byValue.put(value, id);
    }

    public T getValue(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(T value) { return byValue.get(value); }

    public Map<ResourceLocation, T> entries() { return byId; }

    public T m_6246_(ResourceKey<T> key) { return key == null ? null : byId.get(key.m_135782_()); }

    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key) {
        // A new holder per call, where Minecraft returns the registry's one reference holder for
        // the key.
        return Optional.ofNullable(m_6246_(key)).map(Holder.Reference::new);
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.m_135782_() + ": " + key));
    }
}
