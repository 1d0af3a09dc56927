// Stand-in for Minecraft's EntityType: a type id with its entity-type tags.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> ITEM = new EntityType<>("minecraft:item", 0);
    public static final EntityType<LivingEntity> PLAYER = new EntityType<>("minecraft:player", 1.62F);
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("minecraft:zombie", 1.74F);
    public static final EntityType<LivingEntity> VILLAGER = new EntityType<>("minecraft:villager", 1.62F);
    public static final EntityType<LivingEntity> ARMOR_STAND = new EntityType<>("minecraft:armor_stand", 1.7F);
    private final String id;
    private final float eyeHeight;
    /**
     * This set is filled by hand here, while Minecraft's is() reads the tags bound to the type's
     * registry entry.
     */
    public final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    public EntityType(String id, float eyeHeight) {
        this.id = id;
        this.eyeHeight = eyeHeight;
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tags.contains(tag); }

    public float getEyeHeight() { return eyeHeight; }

    @Override
    public String toString() { return id; }
}
