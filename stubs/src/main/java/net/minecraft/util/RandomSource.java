// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Backed by java.util.Random, not Minecraft's own generator.
     */
    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            public float m_188501_() { return random.nextFloat(); }

            public int nextInt(int bound) { return random.nextInt(bound); }
        };
    }

    float m_188501_();

    int nextInt(int bound);
}
