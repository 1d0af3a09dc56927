// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;

    protected Screen(Component title) { }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() { }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }

    public void m_280273_(GuiGraphics guiGraphics) { }

    /**
     * Always false here, while Minecraft's Screen handles Escape (closing) and Tab (focus).
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }

    public boolean m_7043_() { return true; }
}
