// Stand-in for Minecraft's LivingEntity: health and hurt cooldown, effects, attributes and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20;
    private DamageSource lastDamageSource;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = health; }

    public DamageSource getLastDamageSource() { return lastDamageSource; }

    /** Refused while the hurt cooldown is above 10 ticks; a landed hit restarts it at 20. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Inside the cooldown Minecraft still lets a bigger hit deal the difference, and it
        // reduces damage by armor and effects. Here such a hit is refused, and a landed hit takes
        // the whole amount.
        if (m_9236_().f_46443_ || f_19802_ > 10 || health <= 0) return false;
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        f_19802_ = 20;
        return true;
    }

    /** Keeps the stronger effect, or the longer one of equal strength. */
    public boolean m_7292_(MobEffectInstance instance) {
        // A weaker but longer effect is dropped here, while Minecraft keeps it hidden beneath the
        // stronger one.
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old != null && (old.m_19564_() > instance.m_19564_()
                || old.m_19564_() == instance.m_19564_() && old.m_19557_() >= instance.m_19557_())) return false;
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return effects; }

    public AttributeInstance getAttribute(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

    public double m_21133_(Attribute attribute) { return getAttribute(attribute).getValue(); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    public int m_213860_() { return 0; }
}
