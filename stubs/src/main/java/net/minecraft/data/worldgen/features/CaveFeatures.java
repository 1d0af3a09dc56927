// Stand-in for Minecraft's CaveFeatures.
package net.minecraft.data.worldgen.features;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * This stub declares only one feature key.
 */
public class CaveFeatures {
    public static final ResourceKey<ConfiguredFeature> f_194951_ = FeatureUtils.createKey("moss_patch_bonemeal");
}
