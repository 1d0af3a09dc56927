// Stand-in for Minecraft's ModelBakery (handed to baked-model wrappers).
package net.minecraft.client.resources.model;

public class ModelBakery {
}
