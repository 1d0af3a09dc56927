// Stand-in for Minecraft's ItemStack with Forge's capabilities: an item, a count and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private final ICapabilityProvider capabilities;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        // Only the item's own provider is used here; Forge also gathers capabilities attached
        // through its event.
        this.capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return item; }

    public int getCount() { return m_41619_() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void shrink(int amount) { count -= amount; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public int m_41773_() { return item.getDamage(this); }

    public void m_41721_(int damage) { item.setDamage(this, damage); }

    public int m_41776_() { return item.getMaxDamage(this); }

    /**
     * Any Enchantments key counts here, while Minecraft needs a non-empty list under it.
     */
    public boolean isEnchanted() { return tag != null && tag.contains("Enchantments"); }

    public boolean m_41788_() { return tag != null && tag.getCompound("display").contains("Name"); }

    public boolean m_41790_() { return item != null && item.m_5812_(this); }

    public Rarity getRarity() { return item.getRarity(this); }

    public int getMaxStackSize() { return item.getMaxStackSize(this); }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        if (capabilities instanceof INBTSerializable from && copy.capabilities instanceof INBTSerializable to) {
            to.deserializeNBT(from.serializeNBT());
        }
        return copy;
    }

    @Override
    public String toString() { return m_41619_() ? "0 air" : count + " " + item; }
}
