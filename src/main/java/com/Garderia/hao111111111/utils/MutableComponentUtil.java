package com.Garderia.hao111111111.utils;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class MutableComponentUtil {
    /**
     * Colours a copy of the component with a colour that goes from colorA to colorB and back once
     * every periodMillis of wall-clock time, channel by channel.
     */
    public static MutableComponent updateTwoColor(Component component, int colorA, int colorB, long periodMillis) {
        double phase = (double) (System.currentTimeMillis() % periodMillis) / periodMillis;
        double t = phase < 0.5 ? phase * 2 : 2 - phase * 2;
        int color = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = (colorA >> shift) & 0xFF;
            int b = (colorB >> shift) & 0xFF;
            color |= ((int) Math.round(a + (b - a) * t)) << shift;
        }
        int finalColor = color;
        return component.m_6881_().m_130938_(style -> style.m_178520_(finalColor));
    }
}
