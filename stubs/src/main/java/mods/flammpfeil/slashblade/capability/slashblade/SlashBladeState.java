// Stand-in for SlashBlade's SlashBladeState: the state's fields, saved under the library's NBT keys and first read from the stack's "bladeState" tag.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * This stub keeps only some of the library's per-blade fields; the library's state also holds
 * things such as the blade's model, texture and effect colour, which are neither stored nor saved
 * here.
 */
public class SlashBladeState implements ISlashBladeState {
    private int refine;
    private int proudSoul;
    private int killCount;
    private int damage;
    private int maxDamage = 40;
    private boolean sealed;
    private boolean defaultBewitched;
    private final Set<ResourceLocation> specialEffects = new LinkedHashSet<>();
    private ResourceLocation slashArtsKey;
    private ResourceLocation comboSeq;
    private long lastActionTime;
    private String translationKey = "";

    public SlashBladeState(ItemStack blade) {
        if (blade.m_41783_() != null && blade.m_41783_().contains("bladeState")) deserializeNBT(blade.m_41783_().getCompound("bladeState"));
    }

    private static boolean registered(ResourceLocation id) { return Registry.of(SpecialEffect.REGISTRY_KEY).getValue(id) != null; }

    public int getRefine() { return refine; }

    public void setRefine(int refine) { this.refine = refine; }

    public int getProudSoulCount() { return proudSoul; }

    public void setProudSoulCount(int count) { proudSoul = Math.max(0, count); }

    public int getKillCount() { return killCount; }

    public void setKillCount(int count) { killCount = count; }

    public int getDamage() { return damage; }

    public void setDamage(int damage) { this.damage = Math.max(0, damage); }

    public int getMaxDamage() { return maxDamage; }

    public void setMaxDamage(int maxDamage) { this.maxDamage = maxDamage; }

    public boolean isSealed() { return sealed; }

    public void setSealed(boolean sealed) { this.sealed = sealed; }

    public boolean isDefaultBewitched() { return defaultBewitched; }

    public void setDefaultBewitched(boolean bewitched) { defaultBewitched = bewitched; }

    public Collection<ResourceLocation> getSpecialEffects() { return specialEffects; }

    public boolean addSpecialEffect(ResourceLocation id) { return registered(id) && specialEffects.add(id); }

    public boolean hasSpecialEffect(ResourceLocation id) {
        if (registered(id)) return specialEffects.contains(id);
        specialEffects.remove(id);
        return false;
    }

    public ResourceLocation getSlashArtsKey() { return slashArtsKey; }

    public void setSlashArtsKey(ResourceLocation key) { slashArtsKey = key; }

    public ResourceLocation getComboSeq() { return comboSeq; }

    public void setComboSeq(ResourceLocation comboSeq) { this.comboSeq = comboSeq; }

    public long getLastActionTime() { return lastActionTime; }

    public void setLastActionTime(long time) { lastActionTime = time; }

    public String getTranslationKey() { return translationKey; }

    public void setTranslationKey(String key) { translationKey = key; }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.putNumber("RepairCounter", refine);
        tag.putNumber("proudSoul", proudSoul);
        tag.putNumber("killCount", killCount);
        tag.putNumber("Damage", damage);
        tag.putNumber("maxDamage", maxDamage);
        tag.m_128379_("isSealed", sealed);
        tag.m_128379_("isDefaultBewitched", defaultBewitched);
        tag.putNumber("lastActionTime", lastActionTime);
        tag.putString("translationKey", translationKey);
        if (slashArtsKey != null) tag.putString("SpecialAttackType", slashArtsKey.toString());
        if (comboSeq != null) tag.putString("currentCombo", comboSeq.toString());
        ListTag effects = new ListTag();
        specialEffects.forEach(id -> effects.add(new StringTag(id.toString())));
        tag.m_128365_("SpecialEffects", effects);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        refine = tag.getInt("RepairCounter");
        proudSoul = tag.getInt("proudSoul");
        killCount = tag.getInt("killCount");
        damage = tag.getInt("Damage");
        maxDamage = tag.contains("maxDamage") ? tag.getInt("maxDamage") : 40;
        sealed = tag.getBoolean("isSealed");
        defaultBewitched = tag.getBoolean("isDefaultBewitched");
        lastActionTime = tag.getLong("lastActionTime");
        translationKey = tag.getString("translationKey");
        slashArtsKey = ResourceLocation.tryParse(tag.getString("SpecialAttackType"));
        comboSeq = ResourceLocation.tryParse(tag.getString("currentCombo"));
        specialEffects.clear();
        tag.getList("SpecialEffects").forEach(effect -> addSpecialEffect(new ResourceLocation(((StringTag) effect).value())));
    }
}
