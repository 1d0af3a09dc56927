// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

/**
 * Only two registries exist here, unlike Forge's full set.
 */
public class ForgeRegistries {
    public static final Registry<Item> ITEMS = Registry.of(Registries.ITEM);
    public static final Registry<MobEffect> MOB_EFFECTS = Registry.of(Registries.MOB_EFFECT);
}
