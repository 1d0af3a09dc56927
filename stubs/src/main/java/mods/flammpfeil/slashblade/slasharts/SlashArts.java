// Stand-in for SlashBlade's SlashArts: maps a charged release to the combo state the blade switches into.
package mods.flammpfeil.slashblade.slasharts;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SlashArts {
    public static final ResourceKey<Registry<SlashArts>> REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("slashblade", "slash_arts"));
    public static final int ChargeTicks = 9;
    private final Function<LivingEntity, ResourceLocation> state;

    public SlashArts(Function<LivingEntity, ResourceLocation> state) { this.state = state; }

    public ResourceLocation doArts(ArtsType type, LivingEntity user) {
        return type == ArtsType.Fail ? new ResourceLocation("slashblade", "none") : state.apply(user);
    }

    public enum ArtsType { Fail, Success, Jackpot, Super }
}
