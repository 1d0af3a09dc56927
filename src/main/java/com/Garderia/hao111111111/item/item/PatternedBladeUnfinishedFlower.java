/*
 * Swaps the block Blocks.f_152476_ for Blocks.f_152478_ when the player's hit result lands on it,
 * plays a sound, and passes the held stack together with a new
 * garderia:patterned_blade_unfinished_smooth stack to ItemUtils.m_41813_. Any other hit, or any
 * other block, returns the held stack through m_19098_ and leaves the world unchanged.
 */
package com.Garderia.hao111111111.item.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class PatternedBladeUnfinishedFlower extends Item {
    public PatternedBladeUnfinishedFlower(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        // The stack is read once here because both the success result and the fall-through result
        // are built from this same stack.
        ItemStack itemstack = player.m_21120_(usedHand);
        HitResult hitResult = player.m_19907_(4.5, 1.0f, false);

        // 检查玩家是否瞄准了一个方块
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            // The cast depends on the BLOCK type check above, and without that check a hit of any
            // other type would throw ClassCastException.
            BlockHitResult blockHitResult = (BlockHitResult) hitResult;
            BlockPos blockPos = blockHitResult.m_82425_();
            // This one state is used both for the block comparison and as the source of the layer
            // value that is copied onto the new block.
            BlockState blockState = level.m_8055_(blockPos);

            // 检查方块是否是对应的炼药锅
            if (blockState.m_60713_(Blocks.f_152476_)) {
                // 替换为另一种炼药锅，保留原有的液位
                level.m_46597_(blockPos, Blocks.f_152478_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, blockState.m_61143_(LayeredCauldronBlock.f_153514_)));

                // 播放音效
                level.m_5594_(player, blockPos, SoundEvents.f_144201_, SoundSource.BLOCKS, 1.0f, 1.0f);

                // 创建要给予玩家的物品
                ItemStack smoothBlade = getSmoothBladeItemStack();

                // 返回成功结果
                return InteractionResultHolder.m_19092_(ItemUtils.m_41813_(itemstack, player, smoothBlade), level.m_5776_());
            }
        }

        // 如果没有瞄准有效的炼药锅，则不执行任何操作
        return InteractionResultHolder.m_19098_(itemstack);
    }

    /**
     * The reward is looked up by registry name on every call, with no cached reference kept.
     */
    private ItemStack getSmoothBladeItemStack() {
        // 按注册名查找要给予的物品
        ResourceLocation smoothBladeId = new ResourceLocation("garderia", "patterned_blade_unfinished_smooth");
        Item smoothBladeItem = ForgeRegistries.ITEMS.getValue(smoothBladeId);

        // 如果找到物品，返回它的新实例。否则返回空物品堆。
        if (smoothBladeItem != null) {
            // A stack built from just the item holds a count of one.
            return new ItemStack(smoothBladeItem);
        }

        // When the lookup gives null, ItemStack.f_41583_ is what gets passed on to
        // ItemUtils.m_41813_.
        return ItemStack.f_41583_;
    }
}
