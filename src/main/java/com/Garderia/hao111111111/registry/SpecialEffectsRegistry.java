/*
 * Declares the special effects of the garderia namespace as deferred entries. Each entry is backed
 * by a no-argument constructor reference, which the register calls to create the instance held
 * under that id. The fields let other code refer to an effect through its RegistryObject before
 * that instance exists.
 */
package com.Garderia.hao111111111.registry;

import com.Garderia.hao111111111.registry.specialeffects.AncientInvasion;
import com.Garderia.hao111111111.registry.specialeffects.AnimaFecundaEdge;
import com.Garderia.hao111111111.registry.specialeffects.ChillCloud;
import com.Garderia.hao111111111.registry.specialeffects.FloralEdge;
import com.Garderia.hao111111111.registry.specialeffects.FlowerAbnormalEdge;
import com.Garderia.hao111111111.registry.specialeffects.FrostEdge;
import com.Garderia.hao111111111.registry.specialeffects.InexorableEdge;
import com.Garderia.hao111111111.registry.specialeffects.LightEdge;
import com.Garderia.hao111111111.registry.specialeffects.LushEdge;
import com.Garderia.hao111111111.registry.specialeffects.MirageEdge;
import com.Garderia.hao111111111.registry.specialeffects.TenaciousEdge;
import com.Garderia.hao111111111.registry.specialeffects.UnyieldingEdge;

import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registry names here form the ids that effects are known by. For example, RootItemSlashBlade
 * names garderia:mirage_edge, which matches the first entry below. ResourceLocation
 * rejects capitals, so paths must stay lowercase.
 */
public class SpecialEffectsRegistry {
    /**
     * All twelve entries go through this one register, so a repeated name below would clash at
     * registration.
     */
    public static final DeferredRegister<SpecialEffect> SPECIAL_EFFECT = DeferredRegister.create(SpecialEffect.REGISTRY_KEY, "garderia");

    /**
     * MirageEdge::new does not run here, and get() on this field has no value until the register
     * has fired.
     */
    public static final RegistryObject<SpecialEffect> MIRAGE_EDGE = SPECIAL_EFFECT.register("mirage_edge", MirageEdge::new);

    public static final RegistryObject<SpecialEffect> TENACIOUS_EDGE = SPECIAL_EFFECT.register("tenacious_edge", TenaciousEdge::new);

    public static final RegistryObject<SpecialEffect> LIGHT_EDGE = SPECIAL_EFFECT.register("light_edge", LightEdge::new);

    public static final RegistryObject<SpecialEffect> FROST_EDGE = SPECIAL_EFFECT.register("frost_edge", FrostEdge::new);

    public static final RegistryObject<SpecialEffect> INEXORABLE_EDGE = SPECIAL_EFFECT.register("inexorable_edge", InexorableEdge::new);

    public static final RegistryObject<SpecialEffect> UNYIELDING_EDGE = SPECIAL_EFFECT.register("unyielding_edge", UnyieldingEdge::new);

    /**
     * chill_cloud and, further down, ancient_invasion are the only names without the _edge suffix,
     * so code cannot rely on that suffix to find every effect.
     */
    public static final RegistryObject<SpecialEffect> CHILL_CLOUD = SPECIAL_EFFECT.register("chill_cloud", ChillCloud::new);

    /**
     * The order of these declarations affects only the registration order within this register,
     * not the ids.
     */
    public static final RegistryObject<SpecialEffect> LUSH_EDGE = SPECIAL_EFFECT.register("lush_edge", LushEdge::new);

    public static final RegistryObject<SpecialEffect> FLORAL_EDGE = SPECIAL_EFFECT.register("floral_edge", FloralEdge::new);

    public static final RegistryObject<SpecialEffect> ANIMA_FECUNDA_EDGE = SPECIAL_EFFECT.register("anima_fecunda_edge", AnimaFecundaEdge::new);

    public static final RegistryObject<SpecialEffect> FLOWER_ABNORMAL_EDGE = SPECIAL_EFFECT.register("flower_abnormal_edge", FlowerAbnormalEdge::new);

    /**
     * This is the last entry, and adding another after it only needs a new lowercase name and a
     * constructor reference.
     */
    public static final RegistryObject<SpecialEffect> ANCIENT_INVASION = SPECIAL_EFFECT.register("ancient_invasion", AncientInvasion::new);
}
