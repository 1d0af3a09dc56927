// Stand-in for Minecraft's DamageSources: damage sources built from the damage-type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/**
 * One global instance, where Minecraft gives each level its own DamageSources.
 */
public class DamageSources {
    public static final DamageSources INSTANCE = new DamageSources();

    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(RegistryAccess.INSTANCE.<DamageType>m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }

    public DamageSource m_269104_(Entity direct, Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }

    public DamageSource m_269425_() { return source(DamageTypes.MAGIC, null, null); }
}
