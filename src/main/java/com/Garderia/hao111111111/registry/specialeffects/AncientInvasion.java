/*
 * Runs on each SlashBlade update for a blade carrying ANCIENT_INVASION whose holder is on a
 * ServerLevel. A roughly one-in-a-thousand gate decides whether anything happens. When it passes,
 * separate rolls may place a CaveFeatures feature, a single block and a double plant near the
 * holder. For players, a further roll generates a built-in loot table into the inventory. Each
 * event creates a fresh java.util.Random, so every roll is independent of earlier events.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import java.util.List;
import java.util.Random;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.CaveFeatures;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "garderia")
public class AncientInvasion  extends SpecialEffect {
    public AncientInvasion() {
        super(0, true, true);
    }


    /**
     * Builds the translated text for getDescriptionId, then passes it to
     * MutableComponentUtil.updateTwoColor with colours 0xFF2A00 and 0x0DFF00 and the value 600.
     */
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()),0xFF2A00, 0x0DFF00,600
        );
    }
    @SubscribeEvent
    public static void onSlashBladeUpdate(SlashBladeEvent.UpdateEvent event){
        ISlashBladeState state=event.getSlashBladeState();
        if(state.hasSpecialEffect(SpecialEffectsRegistry.ANCIENT_INVASION.getId())){
            Entity user=event.getEntity();
            Random random=new Random();
            // Placing features and blocks and generating loot all need a ServerLevel, so on the
            // client the handler returns before any random roll.
            if(!(user.m_9236_() instanceof ServerLevel serverLevel)){
                return ;
            }
            // nextDouble() lies in [0,1), so this gate passes about 0.1% of updates. Chained with
            // the 20% and 5% rolls below, the feature fires about once in 5000 updates and the
            // loot about once in 20000.
            if(!(random.nextDouble()<=0.001)){
                return;
            }
            if(random.nextDouble()<=0.2){
                // nextInt(origin, bound) excludes the bound, so the x and z offsets fall in -4..3
                // and the y offset in -2..1. For example, origin (10,64,10) can give (6,62,13) but
                // never (14,66,14).
                BlockPos blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                // If the registry or the entry is absent, the Optional chain does nothing. The
                // feature uses the level's random source f_46441_, not the java Random.
                user.m_9236_().m_9598_()
                        .m_6632_(Registries.f_256911_)
                        .flatMap(registry -> registry.m_203636_(CaveFeatures.f_194951_))
                        .ifPresent(reference -> reference.m_203334_().m_224953_(
                                serverLevel, serverLevel.m_7726_().m_8481_(), serverLevel.f_46441_, blockPos));

            }
            if(random.nextDouble()<=0.5){
                BlockPos blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                // The block is set only when m_60710_ accepts the state there and the current
                // block passes m_60795_, so existing blocks are not replaced.
                BlockState targetState = Blocks.f_271329_.m_49966_();
                // 最后检查位置是否有效并且是空气方块
                if (targetState.m_60710_(serverLevel, blockPos) && serverLevel.m_8055_(blockPos).m_60795_()) {
                    serverLevel.m_7731_(blockPos, targetState, 2);
                }
            }
            if(random.nextDouble()<=0.5){
                // These offsets use nextInt(9)-4 and nextInt(5)-2, which give -4..4 and -2..2, so
                // the upper edge is included here.
                int x=random.nextInt(9)-4;
                int y=random.nextInt(5)-2;
                int z=random.nextInt(9)-4;
                BlockPos pos = user.m_20097_().m_7918_(x, y, z);

                BlockState doublePlantState = Blocks.f_276668_.m_49966_();

                // 检查是否能在此位置生存并且有足够空间
                if (doublePlantState.m_60710_(serverLevel, pos) &&
                        serverLevel.m_8055_(pos).m_60795_() &&
                        serverLevel.m_8055_(pos.m_7494_()).m_60795_()) {
                    DoublePlantBlock.m_153173_(serverLevel, doublePlantState, pos, 2);
                }
            }
            // This 5% roll returns from the whole handler. That skips nothing else, because the
            // loot step comes last.
            if (user instanceof  Player player){
                if(!(random.nextDouble()<=0.05)){
                    return;
                }
                // 获取指定的战利品表
                LootTable lootTable = serverLevel.m_7654_().m_278653_()
                        .m_278676_(BuiltInLootTables.f_283841_);

                // 创建上下文参数
                LootParams.Builder contextBuilder = new LootParams.Builder(serverLevel)
                        .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(player.m_20183_()))
                        .m_287286_(LootContextParams.f_81455_, player);

                // 生成战利品
                List<ItemStack> lootItems = lootTable.m_287195_(
                        contextBuilder.m_287235_(LootContextParamSets.f_81416_)
                );

                // 直接添加到玩家背包或创建物品实体
                for (ItemStack itemStack : lootItems) {
                    // A stack that m_36054_ does not take is spawned as an item entity at the
                    // player's coordinates.
                    if (!player.m_150109_().m_36054_(itemStack)) {
                        // 如果背包满了，创建物品实体
                        ItemEntity itemEntity = new ItemEntity(
                                serverLevel,
                                player.m_20185_(),
                                player.m_20186_(),
                                player.m_20189_(),
                                itemStack
                        );
                        serverLevel.m_7967_(itemEntity);
                    }
                }
                // The sound plays whenever the loot roll passes, even if the table yields no
                // items.
                player.m_5496_(SoundEvents.f_271330_,1,1);
            }
        }
    }

}
