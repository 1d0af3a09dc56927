// Stand-in for Minecraft's GuiGraphics: records each blit and string instead of drawing it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Minecraft, blits ignore u, v and texture size, and record whether the texture file is on
 * the classpath.
 */
public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int width, int height, boolean textureExists) { }

    public record Text(String text, int x, int y, int color, float scale) { }

    private final PoseStack pose = new PoseStack();
    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        blits.add(new Blit(texture, x, y, width, height, GuiGraphics.class.getClassLoader().getResource(path) != null));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) return 0;
        texts.add(new Text(text, x, y, color, pose.scale()));
        return x + font.width(text);
    }
}
