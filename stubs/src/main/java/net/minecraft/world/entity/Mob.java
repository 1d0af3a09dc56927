// Stand-in for Minecraft's Mob: a living entity worth experience when killed.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public int xpReward;

    public Mob(EntityType<?> type, Level level) { super(type, level); }

    @Override
    public int m_213860_() { return xpReward; }
}
