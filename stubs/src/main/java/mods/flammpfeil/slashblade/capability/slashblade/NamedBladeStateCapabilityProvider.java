// Stand-in for SlashBlade's NamedBladeStateCapabilityProvider: holds a stack's blade state.
package mods.flammpfeil.slashblade.capability.slashblade;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class NamedBladeStateCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    private final LazyOptional<ISlashBladeState> state;

    public NamedBladeStateCapabilityProvider(ItemStack blade) {
        state = blade.m_41619_() ? LazyOptional.empty() : LazyOptional.of(() -> new SlashBladeState(blade));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap == ItemSlashBlade.BLADESTATE ? state.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() { return state.map(ISlashBladeState::serializeNBT).orElse(new CompoundTag()); }

    @Override
    public void deserializeNBT(CompoundTag nbt) { state.ifPresent(s -> s.deserializeNBT(nbt)); }
}
