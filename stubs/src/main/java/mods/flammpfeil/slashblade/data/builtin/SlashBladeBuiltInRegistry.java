// Stand-in for SlashBlade's SlashBladeBuiltInRegistry: keys of the library's named blades.
package mods.flammpfeil.slashblade.data.builtin;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.resources.ResourceKey;

/**
 * This stub declares only three of the library's named-blade keys.
 */
public class SlashBladeBuiltInRegistry {
    public static final ResourceKey<SlashBladeDefinition> SABIGATANA = ResourceKey.m_135785_(SlashBladeDefinition.REGISTRY_KEY, SlashBlade.prefix("sabigatana"));
    public static final ResourceKey<SlashBladeDefinition> SABIGATANA_BROKEN = ResourceKey.m_135785_(SlashBladeDefinition.REGISTRY_KEY, SlashBlade.prefix("sabigatana_broken"));
    public static final ResourceKey<SlashBladeDefinition> DOUTANUKI = ResourceKey.m_135785_(SlashBladeDefinition.REGISTRY_KEY, SlashBlade.prefix("doutanuki"));
}
