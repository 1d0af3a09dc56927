/*
 * Adds a flower-driven bonus hit to SlashBlade strikes. On each hit from a blade carrying
 * FLOWER_ABNORMAL_EDGE, on a server level and with a 50% roll, it scans the cube around the user's
 * m_20097_ position for FlowerBlock blocks. Each flower adds one MobEffectInstance to a list and
 * one to a tally in count. It may then hand one random collected effect to the target or the user,
 * and it finishes with extra damage that scales with count. WITHER_EDGE on the same blade swaps
 * the damage type and places Blocks.f_50070_ under the target; ANCIENT_INVASION lets further
 * blocks change count or the target directly. No state survives between hits.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.SwordType;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "garderia")
public class FlowerAbnormalEdge extends SpecialEffect {
    public FlowerAbnormalEdge() {
        super(0, false, false);
    }

    @Override
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()), 0x7DCA4D, 0x6419, 600L);
    }

    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event) {
        var state = event.getSlashBladeState();
        if (state.hasSpecialEffect(SpecialEffectsRegistry.FLOWER_ABNORMAL_EDGE.getId())) {
            LivingEntity user = event.getUser();
            LivingEntity target = event.getTarget();
            Random random = new Random();

            // The damage source lookup and block placement both need a ServerLevel, so calls on
            // any other level stop here before anything is rolled.
            if (!(user.m_9236_() instanceof ServerLevel level)) {
                return;
            }
            if(random.nextBoolean()){
                BlockPos blockPos = user.m_20097_();
                // count and the list are objects rather than plain locals because the forEach
                // lambda below must update them, and a lambda cannot reassign a local.
                AtomicInteger count = new AtomicInteger();
                ArrayList<MobEffectInstance> mobEffects = new ArrayList<>();
                DamageSource damageSource = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268425_),user);//默认伤害来源

                boolean hasWitherEdge = state.hasSpecialEffect(mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry.WITHER_EDGE.getId());//凋零
                if(hasWitherEdge) {
                    // With WITHER_EDGE the default source is replaced by one built from
                    // DamageTypes.f_268641_, still tied to the user.
                    damageSource = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268641_),user);
                    //尝试在目标脚下放置凋零玫瑰
                    BlockPos targetPos = target.m_20097_();
                    BlockState targetState = Blocks.f_50070_.m_49966_();
                    // The state is placed with flag 2 only where its m_60710_ check passes at the
                    // target position and the block already there reports m_60795_.
                    if(targetState.m_60710_(level,targetPos) && (level.m_8055_(targetPos).m_60795_())){
                        level.m_7731_(targetPos,targetState,2);
                    }
                }
                // The two corners are the user's position offset by -3 and +3 on each axis, so the
                // scan covers a cube about seven blocks wide.
                BlockPos.m_121990_(blockPos.m_7918_(-3, -3, -3), blockPos.m_7918_(3, 3, 3)).forEach(pos->{
                    Block block = level.m_8055_(pos).m_60734_();
                    if(block instanceof FlowerBlock flowerBlock){
                        mobEffects.add(new MobEffectInstance(flowerBlock.m_53521_(),flowerBlock.m_53522_()));
                        count.getAndIncrement();
                        // With WITHER_EDGE, an f_50070_ flower counts twice and adds a second
                        // entry (640 ticks, amplifier 5), so one such flower adds 2 to count and
                        // two entries to the list.
                        if(hasWitherEdge && flowerBlock.equals(Blocks.f_50070_)){
                            count.getAndIncrement();
                            mobEffects.add(new MobEffectInstance(MobEffects.f_19615_,640,5));
                        }
                    }
                    // This check runs for every position, flower or not. Each f_271329_ block adds
                    // 20 straight to the target's m_20094_ value, and each f_152544_ block raises
                    // count without adding a list entry.
                    if(state.hasSpecialEffect(SpecialEffectsRegistry.ANCIENT_INVASION.getId())){
                        if(level.m_8055_(pos).m_60734_().equals(Blocks.f_271329_)){
                            target.m_7311_(target.m_20094_()+20);
                        }
                        if(level.m_8055_(pos).m_60734_().equals(Blocks.f_152544_)) {
                            count.getAndIncrement();
                        }
                    }
                });
                // When no flower is found the handler stops here, so no effect and no bonus damage
                // are applied, even if count was raised or a block was placed above.
                if(mobEffects.isEmpty()) return;

                // There is a 20% base chance to grant an effect. An unsealed BEWITCHED blade that
                // misses this roll is granted one anyway, but it also gives the user f_19613_ for
                // 120 ticks.
                boolean addEffects = random.nextDouble() <= 0.2;
                EnumSet<SwordType> swordType = SwordType.from(event.getBlade());
                if(!swordType.contains(SwordType.SEALED) && !addEffects){
                    if(swordType.contains(SwordType.BEWITCHED)) {
                        addEffects=true;
                        user.m_7292_(new MobEffectInstance(MobEffects.f_19613_,120));
                    }
                }
                //有害效果给被砍目标，其余给玩家
                if(addEffects){
                    // The pick is uniform over list entries, so repeated flowers of one kind weigh
                    // the choice toward their effect.
                    MobEffectInstance effect = mobEffects.get(random.nextInt(mobEffects.size()));
                    if(effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL){
                        target.m_7292_(effect);
                    }else {user.m_7292_(effect);}
                }
                target.f_19802_ = 0;
                // The multiplier is count/10, capped at 3.0. For example, 4 flowers give 0.4 times
                // the user's f_22281_ attribute, and a count of 30 or more gives 3.0 times it.
                double multiplier =Math.min(count.get() / 10.0, 3.0);
                double damage=multiplier * user.m_21133_(Attributes.f_22281_);
                target.m_6469_(damageSource,(float)damage);//伤害

            }

        }
    }
}
