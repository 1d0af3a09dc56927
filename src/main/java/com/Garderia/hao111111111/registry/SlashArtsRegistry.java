/*
 * Maps each slash art id in the garderia namespace to one combo state in ComboStateRegistry. Each
 * entry wraps a lambda that ignores its argument and returns a fixed combo id. So the registered
 * art alone decides which combo is used, never the argument passed in.
 */
package com.Garderia.hao111111111.registry;

import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers every slash art under the garderia namespace. The DeferredRegister has to
 * be added to the mod event bus, or none of these entries will exist.
 */
public class SlashArtsRegistry {
    /**
     * Entry names match their field names in lowercase, but the combo targets differ.
     * CHAOTIC_BLADES_THORNS points to a _0 state. FLOWER_VITAL_FLOURISH and three FLOURISH_
     * entries point to _1 states. The remaining five point to unsuffixed states. Each getId() call
     * runs every time its art's lambda is invoked, not when this class loads.
     */
    public static final DeferredRegister<SlashArts> SLASH_ARTS = DeferredRegister.create(SlashArts.REGISTRY_KEY, "garderia");

    // 注册雪落
    public static final RegistryObject<SlashArts> SNOW_STORM = SLASH_ARTS.register("snow_storm",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.SNOW_STORM.getId()));
    // 注册盲判
    public static final RegistryObject<SlashArts> BLINDNESS_JUDGMENT = SLASH_ARTS.register("blindness_judgment",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.BLINDNESS_JUDGMENT.getId()));
    // 注册自掩护盾
    public static final RegistryObject<SlashArts> SELF_SHELTER_PROTECTION = SLASH_ARTS.register("self_shelter_protection",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.SELF_SHELTER_PROTECTION.getId()));
    // 注册一闪棘
    public static final RegistryObject<SlashArts> CHAOTIC_BLADES_THORNS = SLASH_ARTS.register("chaotic_blades_thorns",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.CHAOTIC_BLADES_THORNS_0.getId()));
    // 注册雪妖风暴
    public static final RegistryObject<SlashArts> SNOW_STORM_PROFUSION = SLASH_ARTS.register("snow_storm_profusion",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.SNOW_STORM_PROFUSION.getId()));
    // 注册开花斗技
    public static final RegistryObject<SlashArts> FLOWER_VITAL_FLOURISH = SLASH_ARTS.register("flower_vital_flourish",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.FLOWER_VITAL_FLOURISH_1.getId()));
    // 注册樱花开山
    public static final RegistryObject<SlashArts> FLOURISH_MIMIC_SAKURA = SLASH_ARTS.register("flourish_mimic_sakura",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.FLOURISH_MIMIC_SAKURA_1.getId()));
    // 注册原生之灵
    public static final RegistryObject<SlashArts> FLOURISH_PRIMEVAL_HEIR = SLASH_ARTS.register("flourish_primeval_heir",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.FLOURISH_PRIMEVAL_HEIR_1.getId()));
    // 注册雪影
    public static final RegistryObject<SlashArts> FLOURISH_SNOW_RESEMBLANCE = SLASH_ARTS.register("flourish_snow_resemblance",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.FLOURISH_SNOW_RESEMBLANCE_1.getId()));
    // 注册花曲
    public static final RegistryObject<SlashArts> FLOURISH_ARID_WITHER = SLASH_ARTS.register("flourish_arid_wither",
            () -> new SlashArts((e)
                    -> ComboStateRegistry.FLOURISH_ARID_WITHER.getId()));
}
