// Stand-in for The Last Smith mod: its creative tab and its extra_sharpness special effect.
package cn.mmf.tls;

import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

@Mod(TheLastSmith.MODID)
public class TheLastSmith {
    public static final String MODID = "last_smith";
    private static final DeferredRegister<SpecialEffect> SPECIAL_EFFECTS = DeferredRegister.create(SpecialEffect.REGISTRY_KEY, MODID);

    /**
     * This stub registers only one effect and the tab, while the real mod also registers items.
     */
    public TheLastSmith() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        SPECIAL_EFFECTS.register("extra_sharpness", () -> new SpecialEffect(0, true, true));
        SPECIAL_EFFECTS.register(bus);
        TLSCreativeGroup.CREATIVE_MODE_TABS.register(bus);
    }
}
