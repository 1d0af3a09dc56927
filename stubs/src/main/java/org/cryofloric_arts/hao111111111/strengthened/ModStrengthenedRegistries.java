// Stand-in for the base mod's strengthened entries.
package org.cryofloric_arts.hao111111111.strengthened;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.cryofloric_arts.hao111111111.CryofloricArts;

public class ModStrengthenedRegistries {
    public static final ResourceKey<Registry<Strengthened>> KEY = ResourceKey.createRegistryKey(new ResourceLocation(CryofloricArts.MODID, "strengthened"));
    public static final DeferredRegister<Strengthened> STRENGTHENED = DeferredRegister.create(KEY, CryofloricArts.MODID);

    public static final RegistryObject<Strengthened> FROSTED_ITEM = STRENGTHENED.register("frosted_item", () -> new Strengthened("FrostedItem"));
    public static final RegistryObject<Strengthened> FROST_ATTACHMENT = STRENGTHENED.register("frost_attachment", () -> new Strengthened("FrostAttachment"));
    public static final RegistryObject<Strengthened> SOUL_CRUSHING_BONE = STRENGTHENED.register("soul_crushing_bone", () -> new Strengthened("SoulCrushingBone"));
}
