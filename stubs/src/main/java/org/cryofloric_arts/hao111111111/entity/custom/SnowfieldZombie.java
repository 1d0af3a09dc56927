// Stand-in for the base mod's snowfield zombie: a zombie of its own type.
package org.cryofloric_arts.hao111111111.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class SnowfieldZombie extends Zombie {
    public static final EntityType<SnowfieldZombie> TYPE = new EntityType<>("cryofloric_arts:snowfield_zombie", 1.74F);

    public SnowfieldZombie(Level level) { super(TYPE, level); }
}
