// Stand-in for Minecraft's MutableComponent: a translation key and its style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.locale.Language;

/**
 * Holds only a key and style, with no format arguments or siblings as in Minecraft.
 */
public class MutableComponent implements Component {
    private final String key;
    private Style style;

    MutableComponent(String key, Style style) {
        this.key = key;
        this.style = style;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() { return Language.getInstance().getOrDefault(key); }

    @Override
    public Style getStyle() { return style; }

    @Override
    public MutableComponent m_6881_() { return new MutableComponent(key, style); }
}
