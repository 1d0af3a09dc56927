// Stand-in for Minecraft's MobEffects: the effects the mod and the stand-in flowers give.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * These are created outside the effect registry here, unlike Minecraft, whose effects are
     * registered entries.
     */
    public static final MobEffect f_19598_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xD9C043);
    public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x932423);
    public static final MobEffect f_19606_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x99453A);
    public static final MobEffect f_19613_ = new MobEffect(MobEffectCategory.HARMFUL, 0x484D48);
    public static final MobEffect f_19615_ = new MobEffect(MobEffectCategory.HARMFUL, 0x736156);
    public static final MobEffect f_19617_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552A5);
    public static final MobEffect NIGHT_VISION = new MobEffect(MobEffectCategory.BENEFICIAL, 0x1F1FA1);
    public static final MobEffect SATURATION = new MobEffect(MobEffectCategory.BENEFICIAL, 0xF82423);
    public static final MobEffect POISON = new MobEffect(MobEffectCategory.HARMFUL, 0x4E9331);
}
