// Stand-in for Minecraft's DoublePlantBlock: a two-block-tall plant.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class DoublePlantBlock extends Block {
    public static final Property<String> HALF = new Property<>("half");

    public DoublePlantBlock(String name) { super(name, true, Map.of(HALF, "lower")); }

    /**
     * Waterlogging is not copied to either half here, as Minecraft does for both.
     */
    public static void m_153173_(Level level, BlockState state, BlockPos pos, int flags) {
        level.m_7731_(pos, state.m_61124_(HALF, "lower"), flags);
        level.m_7731_(pos.m_7494_(), state.m_61124_(HALF, "upper"), flags);
    }
}
