/*
 * Anvil recipe that raises a slash blade's refine level when a proud soul ingot is in the right
 * slot; it is added to the shared AnvilRecipeRegistry during common setup. matches accepts the
 * pair only while the blade's refine is below the configured maximum. apply builds the output from
 * the left stack, raises refine by the configured step up to that cap, and rescales damage so the
 * wear fraction stays the same. It may also set a frosted flag, and it writes the blade state back
 * into the stack's tag.
 */
package com.Garderia.hao111111111.anvil;

import com.Garderia.hao111111111.Garderia;
import com.Garderia.hao111111111.config.ModConfig;
import com.Garderia.hao111111111.item.ModItem;

import java.util.Random;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;

import org.cryofloric_arts.hao111111111.recipes.anvil.AnvilRecipe;
import org.cryofloric_arts.hao111111111.recipes.anvil.AnvilRecipeRegistry;

public class FrostbiteSlashBladeRecipe implements AnvilRecipe {
    private final ResourceLocation RECIPE_ID =
            new ResourceLocation(Garderia.MODID, "slashblade_proudsoul_enhance");

    private static final Random RANDOM = new Random();

    @Override
    public boolean matches(ItemStack left, ItemStack right, Player player) {
        if (!(left.m_41720_() instanceof ItemSlashBlade)) return false;
        if (right.m_41720_() != ModItem.PROUDSOUL_INGOT.get()) return false;
        // A stack without the blade-state capability gives false, so such a blade never matches.
        return left.getCapability(ItemSlashBlade.BLADESTATE)
                .map(state -> {
                    int currentRefine = state.getRefine();
                    int maxRefine = ModConfig.SLASHBLADE_MAX_REFINE.get();
                    return currentRefine < maxRefine;
                })
                .orElse(false);
    }

    @Override
    public void apply(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack output = left.m_41777_();

        output.getCapability(ItemSlashBlade.BLADESTATE).ifPresent(state -> {
            // 计算最大精炼值和增加的精炼值
            int currentRefine = state.getRefine();
            int maxRefine = ModConfig.SLASHBLADE_MAX_REFINE.get();
            int refinePerIngot = ModConfig.SLASHBLADE_REFINE_PER_INGOT.get();
            // The step is clamped to the cap: current 8, step 3 and max 10 give 10 rather than 11.
            int newRefine = Math.min(currentRefine + refinePerIngot, maxRefine);

            // When refine is already at the cap nothing changes, but the output from m_41777_ is
            // still set below.
            if (newRefine > currentRefine) {
                // 保存当前耐久比例
                float durabilityRatio = 1 - ((float) output.m_41773_() / output.m_41776_());

                // 增加精炼等级
                state.setRefine(newRefine);

                // 按物品的最大耐久值重新计算损伤（保持耐久比例）
                int newMaxDamage = output.m_41720_().m_41462_();
                // Damage is rescaled to the same fraction of the new maximum: 300 of 1000 gives a
                // ratio of 0.7, so with a new maximum of 1500, newDamage is 1500 × 0.3 = 450.
                int newDamage = (int)(newMaxDamage * (1 - durabilityRatio));

                // 确保伤害值不会超过最大值-1
                output.m_41721_(Math.min(newDamage, newMaxDamage - 1));

                // 30%概率添加寒霜修饰符
                if (RANDOM.nextFloat() < 0.3f) {
                    CompoundTag tag = output.m_41784_();
                    tag.m_128379_("FrostedItem", true);
                }

                // The updated capability state is serialized into the SlashBlade tag entry, so the
                // raised refine is kept in the stack's data.
                CompoundTag bladeTag = state.serializeNBT();
                output.m_41784_().m_128365_("SlashBlade", bladeTag);
            }
        });

        event.setOutput(output);
    }

    @Override
    public int getCost() {
        return 10;
    }

    @Override
    public int getMaterialCost() {
        return 1;
    }

    public static void register() {
        AnvilRecipeRegistry.registerRecipe(new FrostbiteSlashBladeRecipe());
    }
}
