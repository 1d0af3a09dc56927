// Stand-in for SlashBlade's SpecialEffect: a registered effect with the player level it needs.
package mods.flammpfeil.slashblade.registry.specialeffects;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SpecialEffect {
    public static final ResourceKey<Registry<SpecialEffect>> REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("slashblade", "special_effect"));
    private final int requestLevel;

    public SpecialEffect(int requestLevel, boolean isCopiable, boolean isRemovable) {
        this.requestLevel = requestLevel;
    }

    public int getRequestLevel() { return requestLevel; }

    public Component getDescription() { return Component.m_237115_(getDescriptionId()); }

    public String getDescriptionId() {
        ResourceLocation id = Registry.of(REGISTRY_KEY).getKey(this);
        return "se." + id.getNamespace() + "." + id.getPath();
    }

    /** Throws NullPointerException for an unregistered id, as the library does. */
    public static boolean isEffective(ResourceLocation id, int level) {
        return Registry.of(REGISTRY_KEY).getValue(id).getRequestLevel() <= level;
    }
}
