// Stand-in for the base mod's DamageSourceUtil: freeze damage with its attacker, soul-crushing damage with none.
package org.cryofloric_arts.hao111111111.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.cryofloric_arts.hao111111111.CryofloricArts;

public class DamageSourceUtil {
    public static DamageSource getFreezeDamage(Level level, Entity attacker) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.FREEZE), attacker);
    }

    public static DamageSource getSoulCrushingDamage(Level level) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(CryofloricArts.MODID, "soul_crushing"))));
    }
}
