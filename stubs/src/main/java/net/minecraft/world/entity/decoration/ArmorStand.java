// Stand-in for Minecraft's ArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    private boolean marker;

    public ArmorStand(Level level) { super(EntityType.ARMOR_STAND, level); }

    public boolean m_31677_() { return marker; }

    public void setMarker(boolean marker) { this.marker = marker; }
}
