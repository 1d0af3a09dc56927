// Stand-in for Minecraft's SimpleBakedModel: baked from an item model JSON.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record SimpleBakedModel(ResourceLocation source) implements BakedModel {
}
