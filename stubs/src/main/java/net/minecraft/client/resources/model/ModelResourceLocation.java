// Stand-in for Minecraft's ModelResourceLocation: an id with a model variant.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation id, String variant) {
        super(id.getNamespace(), id.getPath());
        this.variant = variant;
    }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
