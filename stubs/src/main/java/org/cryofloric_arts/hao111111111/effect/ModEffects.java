// Stand-in for the base mod's mob effects.
package org.cryofloric_arts.hao111111111.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.cryofloric_arts.hao111111111.CryofloricArts;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CryofloricArts.MODID);

    public static final RegistryObject<MobEffect> FROST_POWDER = MOB_EFFECTS.register("frost_powder", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xBBE4E8));
    public static final RegistryObject<MobEffect> SOUL_LEAKAGE = MOB_EFFECTS.register("soul_leakage", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x16DF0));
    public static final RegistryObject<MobEffect> SOUL_STRIKE = MOB_EFFECTS.register("soul_strike", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x16DF0));
    public static final RegistryObject<MobEffect> FROZEN_EARTH_BLESSING = MOB_EFFECTS.register("frozen_earth_blessing", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xAAAAAA));
    public static final RegistryObject<MobEffect> SORE_RUSH = MOB_EFFECTS.register("sore_rush", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xE1DDE8));
    public static final RegistryObject<MobEffect> FROST_AVOIDANCE = MOB_EFFECTS.register("frost_avoidance", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xBBE4E8));
}
