/*
 * Opens a VanishingScrollScreen for this item when m_7203_ runs in a level whose f_46443_ flag is
 * set. In every case it reports the held stack back as the result without changing it.
 */
package com.Garderia.hao111111111.item.item;

import cn.mmf.tls.item.ScrollItem;

import com.Garderia.hao111111111.client.gui.VanishingScrollScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class VanishingScroll extends ScrollItem {
    public VanishingScroll(Properties pProperties) {
        super(pProperties);
    }


    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // openScrollScreen is client-only code marked with @OnlyIn, so it is reached only behind
        // this flag.
        if (level.f_46443_){
            openScrollScreen();
        }

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    @OnlyIn(Dist.CLIENT)
    private void openScrollScreen() {
        // The screen is built from m_7968_() of this item rather than from the held stack, so no
        // data on the held stack reaches it.
        Minecraft.m_91087_().m_91152_(new VanishingScrollScreen(m_7968_()));
    }
}
