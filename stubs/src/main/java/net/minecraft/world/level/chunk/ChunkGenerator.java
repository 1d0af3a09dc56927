// Stand-in for Minecraft's ChunkGenerator (handed to feature placement, which does not use it here).
package net.minecraft.world.level.chunk;

public class ChunkGenerator {
}
