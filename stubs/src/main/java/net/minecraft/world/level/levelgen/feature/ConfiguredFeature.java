// Stand-in for Minecraft's ConfiguredFeature: places one of its blocks at the position when that is air and the block can survive there.
package net.minecraft.world.level.levelgen.feature;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record ConfiguredFeature(List<Block> blocks) {
    public boolean m_224953_(Level level, ChunkGenerator generator, RandomSource random, BlockPos pos) {
        Block block = blocks.get(random.nextInt(blocks.size()));
        if (!level.m_8055_(pos).m_60795_() || !block.canSurvive(level, pos)) return false;
        return level.m_7731_(pos, block.m_49966_(), 2);
    }
}
