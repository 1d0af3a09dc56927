// Stand-in for Minecraft's VegetationFeatures.
package net.minecraft.data.worldgen.features;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class VegetationFeatures {
    public static final ResourceKey<ConfiguredFeature> f_195174_ = FeatureUtils.createKey("bamboo_some_podzol");
    public static final ResourceKey<ConfiguredFeature> f_195192_ = FeatureUtils.createKey("flower_default");
    public static final ResourceKey<ConfiguredFeature> f_195193_ = FeatureUtils.createKey("flower_flower_forest");
    public static final ResourceKey<ConfiguredFeature> f_195197_ = FeatureUtils.createKey("forest_flowers");
    public static final ResourceKey<ConfiguredFeature> f_271409_ = FeatureUtils.createKey("flower_cherry");
}
