/*
 * Swaps a Snowfield zombie's rusty slash blade for the precipitate blade when the zombie joins a
 * level. onEntityJoin filters by side, by entity type and by main-hand item, and resolves the
 * blade id through getBladeId. Only for the three rusty built-in ids does it look up the
 * replacement definition in the level's registry. It then carries the old stack's NBT, except
 * bladeState, and its blade-state capability values over to the new stack before equipping it. Any
 * failed check returns and leaves the zombie as it was.
 */
package com.Garderia.hao111111111.event;

import java.util.Objects;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.data.builtin.SlashBladeBuiltInRegistry;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.entity.custom.SnowfieldZombie;

@Mod.EventBusSubscriber(modid = "garderia", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SnowfieldZombieBladeHandler {

    /**
     * The key is built once, but the registry it is looked up in comes from each event's level.
     */
    private static final ResourceKey<SlashBladeDefinition> PRECIPITATE_BLADE_KEY =
            ResourceKey.m_135785_(SlashBladeDefinition.REGISTRY_KEY,
                    new ResourceLocation("garderia", "precipitate_blade"));

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return; // 仅服务端
        Entity entity = event.getEntity();
        if (!(entity instanceof SnowfieldZombie)) return;

        SnowfieldZombie zombie = (SnowfieldZombie) entity;

        // 检查主手物品
        ItemStack mainhand = zombie.m_6844_(EquipmentSlot.MAINHAND);
        if (mainhand.m_41619_()) return; // 空物品跳过

        // getBladeId returns null for any item that is not an ItemSlashBlade, so a zombie holding
        // an ordinary item stops here.
        ResourceLocation bladeId = getBladeId(mainhand);
        if (bladeId == null) return;

        boolean isBrokenRust = bladeId.equals(SlashBladeBuiltInRegistry.SABIGATANA_BROKEN.m_135782_());
        // For example, a held SABIGATANA_BROKEN sets isBrokenRust and therefore isRust. Any id
        // outside these three returns at the next check.
        boolean isRust = bladeId.equals(SlashBladeBuiltInRegistry.DOUTANUKI.m_135782_()) ||
                bladeId.equals(SlashBladeBuiltInRegistry.SABIGATANA.m_135782_()) ||
                isBrokenRust;

        if (!isRust) return;
        // 获取注册表
        Registry<SlashBladeDefinition> registry = SlashBlade.getSlashBladeDefinitionRegistry(event.getLevel());
        SlashBladeDefinition definition = registry.m_6246_(PRECIPITATE_BLADE_KEY);

        // A null lookup means that this level's registry has no definition under
        // PRECIPITATE_BLADE_KEY, and the zombie keeps its old blade.
        if (definition == null) return;

        // 获取新武器堆栈，并复制旧物品的 NBT 到新物品
        ItemStack newBlade = definition.getBlade();

        CompoundTag oldTag = mainhand.m_41784_();
        CompoundTag newTag = newBlade.m_41784_();
        // 复制除 bladeState 外的所有 NBT
        for (String key : oldTag.m_128431_()) {
            if (!"bladeState".equals(key)) {
                newTag.m_128365_(key, Objects.requireNonNull(oldTag.m_128423_(key)));
            }
        }
        // 复制 BLADESTATE Capability 数据
        mainhand.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(oldCap -> {
            newBlade.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(newCap -> {
                newCap.setKillCount(oldCap.getKillCount());
                newCap.setProudSoulCount(oldCap.getProudSoulCount());
                newCap.setRefine(oldCap.getRefine());
                newCap.setDamage(oldCap.getDamage());
                newCap.setMaxDamage(oldCap.getMaxDamage());
                oldCap.getSpecialEffects().forEach(newCap::addSpecialEffect);
            });
        });
        // The merged tag goes onto newBlade after the capability copy, and the stack is then put
        // in the zombie's main hand.
        newBlade.m_41751_(newTag);
        zombie.m_8061_(EquipmentSlot.MAINHAND, newBlade);
    }

    /**
     * Returns null rather than throwing for non-blade items, which onEntityJoin treats as "skip".
     */
    private static ResourceLocation getBladeId(ItemStack stack) {
        if (!(stack.m_41720_() instanceof ItemSlashBlade)) return null;
        return ((ItemSlashBlade) stack.m_41720_()).getBladeId(stack);
    }
}
