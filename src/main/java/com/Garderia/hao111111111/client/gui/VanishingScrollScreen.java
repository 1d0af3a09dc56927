/*
 * Screen that does not pause the game and shows a scroll texture with several lines of localized
 * text. The constructor builds a translation key from the scroll stack's item, and the init
 * override centres a 256 by 256 area. Each render pass draws the background, then the texture,
 * then the inherited widgets, and finally the text lines at a smaller scale. Two key codes close
 * it.
 */
package com.Garderia.hao111111111.client.gui;

import com.Garderia.hao111111111.Garderia;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class VanishingScrollScreen extends Screen {
    private static final ResourceLocation SCROLL_TEXTURE =
            new ResourceLocation(Garderia.MODID, "textures/gui/vanishing_scroll.png");
    private final ItemStack scrollStack;
    private final String translationKey; // 用于获取文本内容
    private int leftPos;
    private int topPos;
    private final int imageWidth = 256;
    private final int imageHeight = 256;
    private static final float TEXT_SCALE = 0.8F;

    public VanishingScrollScreen(ItemStack scrollStack) {
        super(Component.m_237115_("item.garderia.vanishing_scroll"));
        this.scrollStack = scrollStack;
        // 从物品ID生成文本翻译键
        String itemId = scrollStack.m_41720_().m_5524_().replace("item.garderia.", "");
        this.translationKey = "item.garderia." + itemId + ".main_body";
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // 计算GUI位置，使其居中显示
        this.leftPos = (this.f_96543_ - imageWidth) / 2;
        this.topPos = (this.f_96544_ - imageHeight) / 2;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics); // 背景

        // 绘制卷轴背景
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        guiGraphics.m_280163_(SCROLL_TEXTURE, leftPos + 40, topPos, 0, 0, imageWidth, imageHeight, 256, 256);

        // 渲染其他组件
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        // 渲染卷轴内容
        renderScrollContent(guiGraphics);
    }

    private void renderScrollContent(GuiGraphics guiGraphics) {
        // 设置文本位置，移动到纸面内部
        int contentLeft = leftPos + 150;
        int contentTop = topPos + 30;
        int lineHeight = 12;

        // 获取本地化文本内容
        Component text = Component.m_237115_(translationKey); // 单一翻译键即可

// 渲染多行文本（按换行符分行）
        String fullText = text.getString();
        // Lines are split only at newline characters in the translation, and long lines are not
        // wrapped.
        String[] lines = fullText.split("\n");
        int currentY = contentTop;

// 应用缩放
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_85841_(TEXT_SCALE, TEXT_SCALE, 1.0F);

        for (String line : lines) {
            int leftMargin = -20;
            int textLeft = contentLeft + leftMargin;
            guiGraphics.m_280056_(
                    this.f_96547_, line, (int) (textLeft / TEXT_SCALE), (int) (currentY / TEXT_SCALE), 0x2F2F2F, false
            );
            currentY += lineHeight;
        }
        guiGraphics.m_280168_().m_85849_();
    }

    @Override
    public boolean m_7043_() {
        return false; // 不暂停游戏
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 || keyCode == 69) { // ESC 或 E键关闭
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_6915_();
            }
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
