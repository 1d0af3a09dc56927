// Stand-in for Minecraft's RegistryAccess: the level's view of every registry that exists.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();

    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        return Registry.find(key);
    }

    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }
}
