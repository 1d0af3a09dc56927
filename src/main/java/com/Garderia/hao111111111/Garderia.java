/*
 * Mod entry point: the constructor attaches the item, config, special-effect, combo-state and
 * slash-art registries to the mod event bus, then adds listeners for common setup and for filling
 * creative tabs. The lastSmithItem items and their tab listener are registered only when the
 * last_smith mod is present. During common setup one listener queues the frostbite anvil recipe
 * for registration and another initialises the config. The tab listeners put the proud soul ingot
 * in this mod's tab and the last_smith items in the slash blade group.
 */
package com.Garderia.hao111111111;

import cn.mmf.tls.TLSCreativeGroup;

import com.Garderia.hao111111111.anvil.FrostbiteSlashBladeRecipe;
import com.Garderia.hao111111111.config.ModConfig;
import com.Garderia.hao111111111.item.ModItem;
import com.Garderia.hao111111111.item.lastSmithItem;
import com.Garderia.hao111111111.registry.ComboStateRegistry;
import com.Garderia.hao111111111.registry.SlashArtsRegistry;
import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.mojang.logging.LogUtils;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.cryofloric_arts.hao111111111.item.ModCreativeModeTabs;
import org.slf4j.Logger;

//此处属于入口点
@Mod(Garderia.MODID)
public class Garderia
{
    //mod的id，很多地方也用的上
    public static final String MODID = "garderia";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Garderia()
    {
        // Every deferred register must be attached to this bus inside the constructor, before the
        // registry events fire, or its entries are never registered.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItem.ITEMS.register(modEventBus);

        // Because of this check, the last_smith items and the listener that reads TLSCreativeGroup
        // are only used when that mod is loaded.
        if (ModList.get().isLoaded("last_smith")) {
            lastSmithItem.ITEMS.register(modEventBus);
            modEventBus.addListener(this::addCreativeByLastSmith);
        }

        ModConfig.register();
        SpecialEffectsRegistry.SPECIAL_EFFECT.register(modEventBus);
        ComboStateRegistry.COMBO_STATE.register(modEventBus);
        SlashArtsRegistry.SLASH_ARTS.register(modEventBus);

        // 添加总线监听器
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onConfigLoad);
        modEventBus.addListener(this::addCreative);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork holds the recipe registration until the parallel setup phase is over, so the
        // shared recipe registry is not changed from a worker thread.
        event.enqueueWork(FrostbiteSlashBladeRecipe::register);
    }

    private void onConfigLoad(FMLCommonSetupEvent event) {
        ModConfig.init();
    }
    public void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Each build event fires once for every tab, and this key check adds the ingot to this one
        // tab only.
        if (event.getTabKey() == ModCreativeModeTabs.CRYOFLORIC_ARTS_TAB.getKey()) {
            event.accept(ModItem.PROUDSOUL_INGOT);
        }
    }

    public void addCreativeByLastSmith(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == TLSCreativeGroup.SLASHBLADE_GROUP.getKey()) {
            event.accept(lastSmithItem.SCROLL_BASIC);
            event.accept(lastSmithItem.SCROLL_OLD);
            event.accept(lastSmithItem.SCROLL_CONSTANT_CONGEALED);
            event.accept(lastSmithItem.WHITE_TEMPERING_CLAY);
            event.accept(lastSmithItem.PATTERNED_BLADE_UNFINISHED_INSTABILITY);
            event.accept(lastSmithItem.PATTERNED_BLADE_UNFINISHED_FROSTED);
            event.accept(lastSmithItem.PATTERNED_BLADE_UNFINISHED_FLOWER);
            event.accept(lastSmithItem.PATTERNED_BLADE_UNFINISHED_SMOOTH);
            event.accept(lastSmithItem.PATTERNED_BLADE);
        }
    }
}
