// Stand-in for Minecraft's numeric tags (byte, int, long, float) in one.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    public Tag copy() { return this; }
}
