// Stand-in for SlashBlade's SlashBladeDefinition: a named blade read from data/<ns>/slashblade/named_blades/*.json.
package mods.flammpfeil.slashblade.registry.slashblade;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SlashBladeDefinition {
    public static final ResourceKey<Registry<SlashBladeDefinition>> REGISTRY_KEY = ResourceKey.createRegistryKey(SlashBlade.prefix("named_blades"));
    private final ResourceLocation item;
    private final ResourceLocation name;
    private final int maxDamage;
    private final ResourceLocation slashArt;
    private final List<ResourceLocation> specialEffects = new ArrayList<>();
    private final List<String> swordTypes = new ArrayList<>();

    /** Reads the JSON form; name, render and properties are required. */
    public SlashBladeDefinition(JsonObject json) {
        // This stub requires render but never reads it, and drops the render data and enchantments
        // that the library's definitions carry.
        if (!json.has("name") || !json.has("render") || !json.has("properties")) throw new IllegalArgumentException("Named blade needs name, render and properties: " + json);
        JsonObject properties = json.getAsJsonObject("properties");
        item = new ResourceLocation(json.has("item") ? json.get("item").getAsString() : "slashblade:slashblade");
        name = new ResourceLocation(json.get("name").getAsString());
        maxDamage = properties.has("max_damage") ? properties.get("max_damage").getAsInt() : 40;
        slashArt = new ResourceLocation(properties.has("slash_art") ? properties.get("slash_art").getAsString() : "slashblade:judgement_cut");
        if (properties.has("special_effects")) properties.getAsJsonArray("special_effects").forEach(e -> specialEffects.add(new ResourceLocation(e.getAsString())));
        if (properties.has("sword_type")) properties.getAsJsonArray("sword_type").forEach((JsonElement e) -> swordTypes.add(e.getAsString()));
    }

    public String getTranslationKey() { return "item." + name.getNamespace() + "." + name.getPath(); }

    /** A fresh blade of the definition's item, its state written to the stack's "bladeState" tag. */
    public ItemStack getBlade() {
        ItemStack blade = new ItemStack(ForgeRegistries.ITEMS.getValue(item));
        // No enchantments are applied here, unlike the library, which enchants blades from their
        // definition.
        blade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state -> {
            state.setMaxDamage(maxDamage);
            state.setSlashArtsKey(slashArt);
            specialEffects.forEach(state::addSpecialEffect);
            state.setDefaultBewitched(swordTypes.contains("bewitched"));
            state.setSealed(swordTypes.contains("sealed"));
            if (!name.equals(SlashBlade.prefix("none"))) state.setTranslationKey(getTranslationKey());
            blade.m_41784_().m_128365_("bladeState", state.serializeNBT());
        });
        return blade;
    }
}
