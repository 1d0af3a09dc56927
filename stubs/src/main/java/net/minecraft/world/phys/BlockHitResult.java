// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    /**
     * Never MISS, unlike Minecraft's.
     */
    public BlockHitResult(BlockPos pos) {
        super(Type.BLOCK);
        this.pos = pos;
    }

    public BlockPos m_82425_() { return pos; }
}
