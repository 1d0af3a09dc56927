// Stand-in for Minecraft's RenderSystem: the renderer is not rebuilt, so the shader colour goes nowhere.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float r, float g, float b, float a) { }
}
