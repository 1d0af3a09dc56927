// Stand-in for Forge's RegistryObject: a registry entry's id, whose value exists once registration ran.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<T> key;
    private final Registry<? super T> registry;

    RegistryObject(ResourceKey<T> key, Registry<? super T> registry) {
        this.key = key;
        this.registry = registry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the value up on every call, where Forge's caches it when the registry fills.
        T value = (T) registry.getValue(key.m_135782_());
        if (value == null) throw new NullPointerException("Registry Object not present: " + key.m_135782_());
        return value;
    }

    public boolean isPresent() { return registry.getValue(key.m_135782_()) != null; }

    public ResourceLocation getId() { return key.m_135782_(); }

    public ResourceKey<T> getKey() { return key; }
}
