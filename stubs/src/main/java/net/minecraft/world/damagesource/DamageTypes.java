// Stand-in for Minecraft's DamageTypes: the damage type keys the mod and the stand-ins use.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only five of Minecraft's damage type keys are defined here.
 */
public class DamageTypes {
    public static final ResourceKey<DamageType> f_268425_ = key("thrown");
    public static final ResourceKey<DamageType> f_268641_ = key("wither_skull");
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    public static final ResourceKey<DamageType> FREEZE = key("freeze");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }
}
