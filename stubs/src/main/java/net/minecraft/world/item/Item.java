// Stand-in for Minecraft's Item with Forge's item hooks (damage, capabilities, enchantment value, rarity).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public boolean m_5812_(ItemStack stack) { return stack.isEnchanted(); }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public ItemStack m_7968_() { return new ItemStack(this); }

    public int m_41462_() { return properties.maxDamage; }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) { }

    public void m_5551_(ItemStack stack, Level level, LivingEntity user, int timeLeft) { }

    public int m_8105_(ItemStack stack) { return 0; }

    public int getEnchantmentValue(ItemStack stack) { return 0; }

    /**
     * Enchantment is ignored here. Minecraft raises an enchanted common or uncommon item to rare
     * and a rare one to epic.
     */
    public Rarity getRarity(ItemStack stack) { return properties.rarity; }

    public int getMaxStackSize(ItemStack stack) { return properties.maxStackSize; }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) { return null; }

    public int getDamage(ItemStack stack) { return stack.m_41783_() == null ? 0 : stack.m_41783_().getInt("Damage"); }

    public void setDamage(ItemStack stack, int damage) { stack.m_41784_().putNumber("Damage", Math.max(0, damage)); }

    public int getMaxDamage(ItemStack stack) { return m_41462_(); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        Rarity rarity = Rarity.COMMON;
        int maxStackSize = 64;
        int maxDamage;

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /**
         * There is no check against durability here, while Minecraft throws when a damageable item
         * is given a stack size.
         */
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
