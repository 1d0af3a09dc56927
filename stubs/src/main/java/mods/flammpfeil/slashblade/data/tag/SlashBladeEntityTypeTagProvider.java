// Stand-in for SlashBlade's SlashBladeEntityTypeTagProvider: the attackable-blacklist entity-type tag.
package mods.flammpfeil.slashblade.data.tag;

import mods.flammpfeil.slashblade.SlashBlade;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * This stub holds only the tag key and generates no tag data.
 */
public class SlashBladeEntityTypeTagProvider {
    public static class EntityTypeTags {
        public static final TagKey<EntityType<?>> ATTACKABLE_BLACKLIST = TagKey.create(SlashBlade.prefix("blacklist/attackable"));
    }
}
