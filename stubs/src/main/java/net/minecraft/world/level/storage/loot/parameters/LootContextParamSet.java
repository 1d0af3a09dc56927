// Stand-in for Minecraft's LootContextParamSet: the parameters a roll may be given.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public record LootContextParamSet(Set<LootContextParam<?>> allowed) {
}
