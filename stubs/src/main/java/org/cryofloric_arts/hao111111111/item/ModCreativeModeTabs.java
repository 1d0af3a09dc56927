// Stand-in for the base mod's creative tab.
package org.cryofloric_arts.hao111111111.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.cryofloric_arts.hao111111111.CryofloricArts;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, CryofloricArts.MODID);

    public static final RegistryObject<CreativeModeTab> CRYOFLORIC_ARTS_TAB = CREATIVE_MODE_TABS.register("cryofloric_arts_tab",
            () -> new CreativeModeTab());
}
