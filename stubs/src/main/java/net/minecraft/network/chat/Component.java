// Stand-in for Minecraft's Component: translatable text with a style.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, Style.EMPTY); }

    String getString();

    Style getStyle();

    MutableComponent m_6881_();
}
