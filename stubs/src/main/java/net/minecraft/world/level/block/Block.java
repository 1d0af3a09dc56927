// Stand-in for Minecraft's Block: a plant survives only on a non-air block below.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final String name;
    private final boolean plant;
    private final BlockState defaultState;

    public Block(String name, boolean plant, Map<Property<?>, Comparable<?>> defaults) {
        this.name = name;
        this.plant = plant;
        this.defaultState = new BlockState(this, defaults);
    }

    public Block(String name, boolean plant) { this(name, plant, Map.of()); }

    public BlockState m_49966_() { return defaultState; }

    /**
     * Any non-air block below holds a plant here, while Minecraft's plants need particular ground.
     */
    public boolean canSurvive(Level level, BlockPos pos) { return !plant || !level.m_8055_(pos.below()).m_60795_(); }

    @Override
    public String toString() { return name; }
}
