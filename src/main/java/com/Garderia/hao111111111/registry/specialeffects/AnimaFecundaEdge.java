/*
 * Runs on each SlashBlade hit made by a player holding a blade with ANIMA_FECUNDA_EDGE. It rolls a
 * chance that grows with a value read from the target. On success it picks exactly one garderia
 * loot table from the blade's other effects and passes it to givePlayerLoot. givePlayerLoot
 * generates that table at the player and puts each stack in the inventory, dropping on the ground
 * whatever does not fit.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import java.util.List;
import java.util.Random;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "garderia")
public class AnimaFecundaEdge extends SpecialEffect {
    public AnimaFecundaEdge() {
        super(0, true, true);
    }

    @Override
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()), 0x568B55, 0x561A55, 1200);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event){

        ISlashBladeState state=event.getSlashBladeState();
        if(state.hasSpecialEffect(SpecialEffectsRegistry.ANIMA_FECUNDA_EDGE.getId())){
                LivingEntity user=event.getUser();
                Random random=new Random();
            if(user instanceof Player player){
                if(!(user.m_9236_() instanceof ServerLevel)){
                    return;
                }
                // The chance is 0.05 × n/(n+5), where n is the target's m_213860_(). For example,
                // n=0 gives 0, n=5 gives 0.025 and n=15 gives 0.0375; the value approaches 0.05 as
                // n grows. The double cast on the numerator prevents integer division.
                if(random.nextDouble()<=0.05*(((double)(event.getTarget().m_213860_()))/(event.getTarget().m_213860_()+5))){
                    ResourceLocation lootTableId=new ResourceLocation("garderia", "anima_fecunda_default");
                    // Precedence is FROST_EDGE, then last_smith:extra_sharpness, then the default
                    // table. Each branch returns, so only one table is generated per trigger.
                    if(state.hasSpecialEffect(SpecialEffectsRegistry.FROST_EDGE.getId())){
                        lootTableId=new ResourceLocation("garderia", "anima_fecunda_frost");
                        // The ServerPlayer cast relies on the ServerLevel check made above.
                        givePlayerLoot((ServerPlayer) player,lootTableId);
                        return;
                    }
                    if(state.hasSpecialEffect(new ResourceLocation("last_smith", "extra_sharpness"))){
                        lootTableId=new ResourceLocation("garderia", "anima_fecunda_extra_sharpness");
                        givePlayerLoot((ServerPlayer) player,lootTableId);
                        return;
                    }
                    givePlayerLoot((ServerPlayer) player,lootTableId);
                }
            }
        }

    }
    /**
     * Accepts any loot table id and returns early when m_20194_ gives no server. The loot
     * parameters set the origin to the player's block centre, set this-entity to the player, and
     * pass the player's m_36336_ value through m_287239_. They are then validated against the
     * f_81416_ parameter set.
     */
    public static void givePlayerLoot(ServerPlayer player,ResourceLocation lootTableId){

        MinecraftServer server = player.m_20194_();
        Level level=player.m_9236_();
        if (server == null) return;

        // 获取战利品表（LootTable）
        LootTable lootTable = server.m_278653_().m_278676_(lootTableId);

        // 构建战利品上下文参数
        LootParams.Builder paramsBuilder = new LootParams.Builder((ServerLevel) player.m_9236_())
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(player.m_20183_()))
                .m_287286_(LootContextParams.f_81455_, player)
                .m_287239_(player.m_36336_());

        // 通过参数集生成 LootParams
        LootParams params = paramsBuilder.m_287235_(LootContextParamSets.f_81416_);

        // 生成战利品（通过 LootTable）
        List<ItemStack> loot = lootTable.m_287195_(params);

        // 将物品放入玩家背包或生成掉落物
        for (ItemStack item : loot) {
            // Any stack that m_36054_ rejects is spawned as an item entity at the player's
            // coordinates, in the player's own level.
            if (!player.m_150109_().m_36054_(item)) {
                ItemEntity itemEntity = new ItemEntity(level,
                        player.m_20185_(), player.m_20186_(), player.m_20189_(), item);
                level.m_7967_(itemEntity);
            }
        }
    }
}
