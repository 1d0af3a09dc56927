// Stand-in for SlashBlade's ItemSlashBlade: the blade-state capability, durability through the state, and the game's hit, tick and release entry points.
package mods.flammpfeil.slashblade.item;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.capability.slashblade.NamedBladeStateCapabilityProvider;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemSlashBlade extends Item {
    public static final Capability<ISlashBladeState> BLADESTATE = new Capability<>("slashblade:bladestate");
    private final Tier tier;

    /**
     * Attack damage and speed are ignored in this stub, unlike the library's blade, which uses
     * them for its attack attributes.
     */
    public ItemSlashBlade(Tier tier, int attackDamageIn, float attackSpeedIn, Properties builder) {
        super(builder.durability(tier.getUses()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return stack.m_41619_() ? null : new NamedBladeStateCapabilityProvider(stack);
    }

    @Override
    public int getDamage(ItemStack stack) { return stack.getCapability(BLADESTATE).map(ISlashBladeState::getDamage).orElse(0); }

    @Override
    public void setDamage(ItemStack stack, int damage) { stack.getCapability(BLADESTATE).ifPresent(state -> state.setDamage(damage)); }

    @Override
    public int getMaxDamage(ItemStack stack) { return stack.getCapability(BLADESTATE).map(ISlashBladeState::getMaxDamage).orElse(tier.getUses()); }

    public ResourceLocation getBladeId(ItemStack stack) {
        String key = stack.getCapability(BLADESTATE).map(ISlashBladeState::getTranslationKey).orElse("");
        if (key.isBlank() && stack.m_41783_() != null) key = stack.m_41783_().getCompound("bladeState").getString("translationKey");
        return key.isBlank() ? ForgeRegistries.ITEMS.getKey(this) : parseBladeID(key);
    }

    public static ResourceLocation parseBladeID(String key) { return ResourceLocation.tryParse(key.substring(5).replaceFirst("\\.", ":")); }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.getCapability(BLADESTATE).ifPresent(state -> MinecraftForge.EVENT_BUS.post(new SlashBladeEvent.HitEvent(stack, state, target, attacker)));
        return true;
    }

    /** Posts UpdateEvent; for the selected main-hand blade, runs the current combo state's tick action. */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        stack.getCapability(BLADESTATE).ifPresent(state -> {
            if (MinecraftForge.EVENT_BUS.post(new SlashBladeEvent.UpdateEvent(stack, state, level, entity, slot, selected))) return;
            if (selected && entity instanceof LivingEntity living && living.m_21205_() == stack && state.getComboSeq() != null) {
                ComboState combo = Registry.of(ComboState.REGISTRY_KEY).getValue(state.getComboSeq());
                if (combo != null) combo.tickAction(living);
            }
        });
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    /** After a full charge, starts the combo state the blade's slash art gives. */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) {
        if (level.m_5776_() || m_8105_(stack) - timeLeft < SlashArts.ChargeTicks) return;
        stack.getCapability(BLADESTATE).ifPresent(state -> {
            SlashArts arts = Registry.of(SlashArts.REGISTRY_KEY).getValue(state.getSlashArtsKey());
            if (arts != null) state.updateComboSeq(user, arts.doArts(SlashArts.ArtsType.Success, user));
        });
    }
}
