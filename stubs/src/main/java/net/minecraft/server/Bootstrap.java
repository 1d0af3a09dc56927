// Stand-in for Minecraft's bootstrap and built-in data: the configured features, damage types and items the mod reaches.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.CaveFeatures;
import net.minecraft.data.worldgen.features.VegetationFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        Registry<ConfiguredFeature> features = Registry.of(Registries.f_256911_);
        feature(features, VegetationFeatures.f_195174_, Blocks.BAMBOO);
        feature(features, VegetationFeatures.f_195192_, Blocks.DANDELION, Blocks.POPPY);
        feature(features, VegetationFeatures.f_195193_, Blocks.DANDELION, Blocks.POPPY, Blocks.LILY_OF_THE_VALLEY);
        feature(features, VegetationFeatures.f_195197_, Blocks.LILY_OF_THE_VALLEY);
        feature(features, VegetationFeatures.f_271409_, Blocks.PINK_PETALS);
        feature(features, CaveFeatures.f_194951_, Blocks.f_152544_);
        Registry<DamageType> damageTypes = Registry.of(Registries.f_268580_);
        // Damage types are registered as built-in values here, while in Minecraft they come from
        // datapacks with the level's registries.
        for (ResourceKey<DamageType> key : List.of(DamageTypes.f_268425_, DamageTypes.f_268641_, DamageTypes.MAGIC, DamageTypes.INDIRECT_MAGIC, DamageTypes.FREEZE)) {
            damageTypes.register(key.m_135782_(), new DamageType(key.m_135782_().getPath()));
        }
        for (String item : List.of("bone_meal", "snowball", "torchflower_seeds", "pitcher_pod")) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(item), new Item(new Item.Properties()));
        }
    }

    private static void feature(Registry<ConfiguredFeature> registry, ResourceKey<ConfiguredFeature> key, Block... blocks) {
        // Each configured feature here is only a list of blocks, not Minecraft's feature with its
        // placement configuration.
        registry.register(key.m_135782_(), new ConfiguredFeature(List.of(blocks)));
    }
}
