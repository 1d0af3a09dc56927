// Stand-in for the SlashBlade library mod: its blade item, registries, config, blade data and blacklist tag.
package mods.flammpfeil.slashblade;

import mods.flammpfeil.slashblade.data.tag.SlashBladeEntityTypeTagProvider;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.item.ItemTierSlashBlade;
import mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DataPackRegistryEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(SlashBlade.MODID)
public class SlashBlade {
    public static final String MODID = "slashblade";
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * Only the base blade item is registered here, while the library also registers proud souls,
     * entities, combo states and more.
     */
    public SlashBlade() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ITEMS.register("slashblade", () -> new ItemSlashBlade(new ItemTierSlashBlade(40, 4F), 4, 0F, new Item.Properties()));
        ITEMS.register(bus);
        SpecialEffectsRegistry.SPECIAL_EFFECT.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SlashBladeConfig.COMMON_CONFIG);
        bus.addListener(DataPackRegistryEvent.NewRegistry.class, event -> event.dataPackRegistry(SlashBladeDefinition.REGISTRY_KEY, SlashBladeDefinition::new));
        // This stub writes tag membership in code, whereas in Minecraft entity-type tags come from
        // data-pack tag files loaded with the world.
        EntityType.VILLAGER.tags.add(SlashBladeEntityTypeTagProvider.EntityTypeTags.ATTACKABLE_BLACKLIST);
    }

    public static ResourceLocation prefix(String path) { return new ResourceLocation(MODID, path); }

    public static Registry<SlashBladeDefinition> getSlashBladeDefinitionRegistry(Level level) {
        return level.m_9598_().m_175515_(SlashBladeDefinition.REGISTRY_KEY);
    }
}
