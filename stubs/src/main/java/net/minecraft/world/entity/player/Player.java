// Stand-in for Minecraft's Player: experience level, luck and inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int f_36078_;
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory m_150109_() { return inventory; }

    public float m_36336_() { return (float) m_21133_(Attributes.LUCK); }
}
