// Stand-in for Minecraft's Blocks: the blocks the mod names, the flowers and plants its features place, and moss, which bone meal spreads.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block STONE = new Block("stone", false);
    public static final Block DANDELION = new FlowerBlock("dandelion", MobEffects.SATURATION, 1);
    public static final Block POPPY = new FlowerBlock("poppy", MobEffects.NIGHT_VISION, 5);
    public static final Block LILY_OF_THE_VALLEY = new FlowerBlock("lily_of_the_valley", MobEffects.POISON, 12);
    public static final Block f_50070_ = new FlowerBlock("wither_rose", MobEffects.f_19615_, 8);
    public static final Block f_271329_ = new FlowerBlock("torchflower", MobEffects.NIGHT_VISION, 5);
    public static final Block f_271334_ = new Block("cherry_sapling", true);
    /**
     * These are plain plants here, without the growth that Minecraft's pink petals and bamboo
     * have.
     */
    public static final Block PINK_PETALS = new Block("pink_petals", true);
    public static final Block BAMBOO = new Block("bamboo", true);
    public static final Block f_276668_ = new DoublePlantBlock("pitcher_plant");
    public static final Block f_152476_ = new LayeredCauldronBlock("water_cauldron");
    public static final Block f_152478_ = new LayeredCauldronBlock("powder_snow_cauldron");
    public static final Block f_152544_ = new MossBlock();

    /** Moss: bone meal turns the solid blocks beside it into moss. */
    static class MossBlock extends Block implements BonemealableBlock {
        MossBlock() { super("moss_block", false); }

        public boolean m_7370_(Level level, BlockPos pos, BlockState state, boolean isClient) { return level.m_8055_(pos.m_7494_()).m_60795_(); }

        public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

        /**
         * Only the four side neighbours turn to moss here, any non-air block included. Minecraft
         * grows a moss patch with plants over replaceable blocks.
         */
        public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
            for (BlockPos side : new BlockPos[] { pos.m_7918_(1, 0, 0), pos.m_7918_(-1, 0, 0), pos.m_7918_(0, 0, 1), pos.m_7918_(0, 0, -1) }) {
                if (!level.m_8055_(side).m_60795_()) level.m_7731_(side, m_49966_(), 2);
            }
        }
    }
}
