// Stand-in for Minecraft's LootContextParamSets.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
    public static final LootContextParamSet f_81416_ = new LootContextParamSet(Set.of(LootContextParams.f_81460_, LootContextParams.f_81455_));
}
