// Stand-in for Minecraft's FlowerBlock: a plant with its suspicious-stew effect.
package net.minecraft.world.level.block;

import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends Block {
    private final MobEffect effect;
    private final int effectDuration;

    public FlowerBlock(String name, MobEffect effect, int seconds) {
        super(name, true);
        this.effect = effect;
        // Seconds always become ticks here, while Minecraft keeps the value as ticks for
        // instantaneous effects.
        this.effectDuration = seconds * 20;
    }

    public MobEffect m_53521_() { return effect; }

    public int m_53522_() { return effectDuration; }
}
