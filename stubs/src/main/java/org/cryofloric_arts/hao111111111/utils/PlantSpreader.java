// Stand-in for the base mod's PlantSpreader: places its ice-petal bloom where it can survive.
package org.cryofloric_arts.hao111111111.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

public class PlantSpreader {
    public static final Block ICE_PETAL_BLOOM = new Block("ice_petal_bloom", true);

    public static boolean trySpawnIcePetalBloom(ServerLevel level, BlockPos pos) {
        if (!level.m_8055_(pos).m_60795_() || !ICE_PETAL_BLOOM.canSurvive(level, pos)) return false;
        return level.m_7731_(pos, ICE_PETAL_BLOOM.m_49966_(), 2);
    }
}
