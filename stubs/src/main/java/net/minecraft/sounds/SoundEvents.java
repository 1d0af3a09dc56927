// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Unregistered records, unlike Minecraft's registered sound events.
 */
public class SoundEvents {
    public static final SoundEvent f_12481_ = new SoundEvent(new ResourceLocation("block.snow.hit"));
    public static final SoundEvent f_144201_ = new SoundEvent(new ResourceLocation("block.powder_snow.fall"));
    public static final SoundEvent f_144205_ = new SoundEvent(new ResourceLocation("entity.player.hurt_freeze"));
    public static final SoundEvent f_271330_ = new SoundEvent(new ResourceLocation("entity.sniffer.drop_seed"));
}
