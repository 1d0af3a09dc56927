// Stand-in for Minecraft's AttributeInstance: an entity's base value of one attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) { baseValue = attribute.defaultValue(); }

    public double getValue() { return baseValue; }

    public void setBaseValue(double value) { baseValue = value; }
}
