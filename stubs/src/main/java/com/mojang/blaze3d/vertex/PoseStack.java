// Stand-in for Minecraft's PoseStack: keeps the current scale, saved and restored by push and pop.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> saved = new ArrayDeque<>();
    private float scale = 1;

    public void m_85836_() { saved.push(scale); }

    public void m_85849_() { scale = saved.pop(); }

    public void m_85841_(float x, float y, float z) { scale *= x; }

    public float scale() { return scale; }
}
