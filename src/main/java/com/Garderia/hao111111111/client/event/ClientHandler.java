/*
 * Client-only mod-bus hooks for the vanishing wood blade: baking its model is handed to the
 * SlashBlade library's bakeBlade, and client setup registers a garderia:user item property on it.
 */
package com.Garderia.hao111111111.client.event;

import com.Garderia.hao111111111.Garderia;
import com.Garderia.hao111111111.item.ModItem;

import mods.flammpfeil.slashblade.client.renderer.model.BladeModel;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = Garderia.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientHandler {
    @SubscribeEvent
    public static void onModifyBakingResult(ModelEvent.ModifyBakingResult event){
        mods.flammpfeil.slashblade.client.ClientHandler.bakeBlade(ModItem.SLASH_BLADE_VANISHING_WOOD.get(),event);
    }
    @SubscribeEvent
    public static void doClientStuff(final FMLClientSetupEvent event) {

        // 注册 ClampedItemPropertyFunction 变体（无textureName）
        ItemProperties.register(
                ModItem.SLASH_BLADE_VANISHING_WOOD.get(),  // 你的剑物品实例
                new ResourceLocation("garderia:user"),
                (stack, level, entity, seed) -> {
                    // The function always returns 0, so the property value never changes. Each
                    // time it is evaluated, it only stores the evaluating entity in the static
                    // BladeModel.user field.
                    BladeModel.user = entity;
                    return 0.0f;
                }
        );
    }
}
