// Stand-in for the frost/flora base mod: registers its tab, effects, strengthened entries and damage type.
package org.cryofloric_arts.hao111111111;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

import org.cryofloric_arts.hao111111111.effect.ModEffects;
import org.cryofloric_arts.hao111111111.item.ModCreativeModeTabs;
import org.cryofloric_arts.hao111111111.strengthened.ModStrengthenedRegistries;

@Mod(CryofloricArts.MODID)
public class CryofloricArts {
    public static final String MODID = "cryofloric_arts";
    public static final DeferredRegister<DamageType> DAMAGE_TYPES = DeferredRegister.create(Registries.f_268580_, MODID);

    static {
        DAMAGE_TYPES.register("soul_crushing", () -> new DamageType("soul_crushing"));
    }

    public CryofloricArts() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(bus);
        ModEffects.MOB_EFFECTS.register(bus);
        ModStrengthenedRegistries.STRENGTHENED.register(bus);
        DAMAGE_TYPES.register(bus);
    }
}
