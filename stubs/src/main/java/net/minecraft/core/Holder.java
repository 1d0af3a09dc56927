// Stand-in for Minecraft's Holder: a registered value.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    record Reference<T>(T value) implements Holder<T> {
        public T m_203334_() { return value; }
    }
}
