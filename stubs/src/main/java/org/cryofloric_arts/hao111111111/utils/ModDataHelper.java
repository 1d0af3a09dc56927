// Stand-in for the base mod's ModDataHelper: values in an entity's persistent data.
package org.cryofloric_arts.hao111111111.utils;

import java.util.UUID;

import net.minecraft.world.entity.Entity;

public class ModDataHelper {
    public static void putUUID(Entity entity, String key, UUID uuid) { entity.getPersistentData().putUUID(key, uuid); }
}
