// Stand-in for Minecraft's LayeredCauldronBlock: a cauldron with a fill level of 1 to 3.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty f_153514_ = IntegerProperty.create("level", 1, 3);

    public LayeredCauldronBlock(String name) { super(name, false, Map.of(f_153514_, 1)); }
}
