// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;

    /**
     * The color is ignored here; Minecraft keeps it for the effect's tint.
     */
    public MobEffect(MobEffectCategory category, int color) { this.category = category; }

    public MobEffectCategory m_19483_() { return category; }
}
