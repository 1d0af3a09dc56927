// Stand-in for The Last Smith's TLSCreativeGroup: its slashblade creative tab.
package cn.mmf.tls;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TLSCreativeGroup {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, TheLastSmith.MODID);

    /**
     * This stub builds the tab bare, with no title, icon or items.
     */
    public static final RegistryObject<CreativeModeTab> SLASHBLADE_GROUP = CREATIVE_MODE_TABS.register("slashblade",
            () -> new CreativeModeTab());
}
