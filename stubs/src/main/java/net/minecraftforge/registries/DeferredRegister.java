// Stand-in for Forge's DeferredRegister: entries are created and registered when the loader posts RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(Registry.of(key), modid);
    }

    public static <B> DeferredRegister<B> create(Registry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        if (entries.put(id, supplier) != null) throw new IllegalArgumentException("Duplicate registration " + id);
        @SuppressWarnings("unchecked")
        ResourceKey<I> key = ResourceKey.m_135785_((ResourceKey<Registry<I>>) (ResourceKey<?>) registry.key, id);
        return new RegistryObject<>(key, registry);
    }

    public void register(IEventBus bus) {
        // Calling this twice adds a second listener, so each supplier runs again at RegisterEvent;
        // Forge throws if a DeferredRegister is registered to a bus twice.
        bus.addListener(RegisterEvent.class, event -> entries.forEach((id, supplier) -> registry.register(id, supplier.get())));
    }
}
