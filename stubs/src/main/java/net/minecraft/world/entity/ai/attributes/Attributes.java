// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Neither attribute has the value range that Minecraft's attributes clamp to.
 */
public class Attributes {
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 1.0);
    public static final Attribute LUCK = new Attribute("generic.luck", 0.0);
}
