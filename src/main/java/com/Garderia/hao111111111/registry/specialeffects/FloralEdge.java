/*
 * On a SlashBlade hit with a FLORAL_EDGE blade, by a user on a server level, a 5% roll starts
 * scattering vegetation features and plant blocks around the user. The blade's other effects
 * change the outcome. FROST_EDGE replaces everything with one PlantSpreader ice bloom attempt,
 * while last_smith:extra_sharpness and WITHER_EDGE add placements before the common rolls. One
 * blockPos variable is reassigned as the handler goes, and some feature rolls reuse whichever
 * position was picked last.
 */
package com.Garderia.hao111111111.registry.specialeffects;

import com.Garderia.hao111111111.registry.SpecialEffectsRegistry;
import com.Garderia.hao111111111.utils.MutableComponentUtil;

import java.util.Random;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.features.VegetationFeatures;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.cryofloric_arts.hao111111111.utils.PlantSpreader;

@Mod.EventBusSubscriber(modid = "garderia")
public class FloralEdge extends SpecialEffect {
    public FloralEdge() {
        super(0, true, true);
    }


    /**
     * Uses the same two-colour helper as the other effects, with colours 0x568B55 and 0x561A55 and
     * the value 12000.
     */
    public Component getDescription() {
        return MutableComponentUtil.updateTwoColor(Component.m_237115_(getDescriptionId()),0x568B55, 0x561A55,12000
        );
    }
    @SubscribeEvent
    public static void onSlashBladeHit(SlashBladeEvent.HitEvent event){

        ISlashBladeState state=event.getSlashBladeState();
        if(state.hasSpecialEffect(SpecialEffectsRegistry.FLORAL_EDGE.getId())){
            LivingEntity user=event.getUser();
            Random random=new Random();
            // Feature placement takes a ServerLevel, so the client side stops here.
            if(!(user.m_9236_() instanceof ServerLevel serverLevel)){
                return ;
            }
            // About 5% of qualifying hits continue past this point. Every later roll is
            // independent, so one hit can produce several placements.
            if(!(random.nextDouble()<=0.05)){
                return;
            }
            // nextInt(origin, bound) excludes the bound, so x and z fall in -4..3 and y in -2..1
            // around the user's m_20097_ block. This first position is used only if no branch
            // below reassigns blockPos before the first 20% feature roll.
            BlockPos blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                    user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                    user.m_20097_().m_123343_()+ random.nextInt(-4,4));
            // Features are placed with the user's random source from m_217043_, while positions
            // come from the java Random. One chunk generator is fetched here and shared by every
            // feature call.
            var randomSource=user.m_217043_();
            var chunkGenerator = serverLevel.m_7726_().m_8481_();

            // FROST_EDGE wins and returns, so a blade with it never reaches the extra_sharpness,
            // WITHER_EDGE or common placements. trySpawnIcePetalBloom decides on its own whether
            // anything appears.
            if(state.hasSpecialEffect(SpecialEffectsRegistry.FROST_EDGE.getId())){

                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                PlantSpreader.trySpawnIcePetalBloom(serverLevel,blockPos);
                return;

            }
            // Adds one f_271409_ feature and one f_271334_ block, each at its own random position.
            // This branch does not return, so the common rolls still follow.
            if(state.hasSpecialEffect(new ResourceLocation("last_smith","extra_sharpness"))){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                // blockPos is reassigned later, and a lambda may capture only effectively final
                // variables. Copying it into a final local lets the lambda use it; the other
                // finalBlockPos locals below exist for the same reason.
                BlockPos finalBlockPos3 = blockPos;
                user.m_9236_().m_9598_()
                        .m_6632_(Registries.f_256911_)
                        .flatMap(registry -> registry.m_203636_(VegetationFeatures.f_271409_))
                        .ifPresent(reference -> reference.m_203334_().m_224953_(
                                serverLevel,
                                chunkGenerator,
                                randomSource,
                                finalBlockPos3
                        ));
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                BlockState blockState= Blocks.f_271334_.m_49966_();
                // The block is set only when m_60710_ accepts it at that spot and the current
                // block passes m_60795_, so existing blocks are left in place.
                if(blockState.m_60710_(serverLevel,blockPos)&&(serverLevel.m_8055_(blockPos).m_60795_())){
                    serverLevel.m_7731_(blockPos,blockState,2);
                }
            }


            // WITHER_EDGE comes from the SlashBlade mod's own registry. It is checked separately
            // from extra_sharpness, so a blade with both effects runs both branches.
            if(state.hasSpecialEffect(mods.flammpfeil.slashblade.registry.SpecialEffectsRegistry.WITHER_EDGE.getId())){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                BlockState blockState=Blocks.f_50070_.m_49966_();
                if(blockState.m_60710_(serverLevel,blockPos)&&(serverLevel.m_8055_(blockPos).m_60795_())){
                    serverLevel.m_7731_(blockPos,blockState,2);
                }
            }
            // This roll picks no new position. It uses blockPos as last set, which is the first
            // position, the f_271334_ spot from extra_sharpness or the WITHER_EDGE spot, whichever
            // was assigned last.
            if(random.nextDouble()<=0.2){
                BlockPos finalBlockPos1 = blockPos;
                user.m_9236_().m_9598_()
                        .m_6632_(Registries.f_256911_)
                        .flatMap(registry -> registry.m_203636_(VegetationFeatures.f_195197_))
                        .ifPresent(reference -> reference.m_203334_().m_224953_(
                                serverLevel,
                                chunkGenerator,
                                randomSource,
                                finalBlockPos1
                        ));
            }
            // If the registry or the feature entry is missing, the Optional chain does nothing and
            // raises no error.
            if(random.nextDouble()<=0.2){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                BlockPos finalBlockPos2 = blockPos;
                user.m_9236_().m_9598_()
                        .m_6632_(Registries.f_256911_)
                        .flatMap(registry -> registry.m_203636_(VegetationFeatures.f_195192_))
                        .ifPresent(reference -> reference.m_203334_().m_224953_(
                                serverLevel,
                                chunkGenerator,
                                randomSource,
                                finalBlockPos2
                        ));
            }
            if(random.nextDouble()<=0.2){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                BlockPos finalBlockPos3 = blockPos;
                user.m_9236_().m_9598_()
                        .m_6632_(Registries.f_256911_)
                        .flatMap(registry -> registry.m_203636_(VegetationFeatures.f_271409_))
                        .ifPresent(reference -> reference.m_203334_().m_224953_(
                                serverLevel,
                                chunkGenerator,
                                randomSource,
                                finalBlockPos3
                        ));
            }
            // This roll also reuses blockPos, so the feature lands wherever the latest earlier
            // roll or branch left the position.
            if(random.nextDouble()<=0.2){
                var finalBlockPos4 = blockPos;
                user.m_9236_().m_9598_()
                        .m_6632_(Registries.f_256911_)
                        .flatMap(registry -> registry.m_203636_(VegetationFeatures.f_195193_))
                        .ifPresent(reference -> reference.m_203334_().m_224953_(
                                serverLevel,
                                chunkGenerator,
                                randomSource,
                                finalBlockPos4
                        ));
            }

            // From here each roll picks a fresh position and places a single block only where it
            // is accepted and the current block passes m_60795_. The odds are 50%, 30%, 20%, and
            // then 10% for the ice bloom.
            if(random.nextDouble()<=0.5){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                BlockState blockState= Blocks.f_271334_.m_49966_();
                if(blockState.m_60710_(serverLevel,blockPos)&&(serverLevel.m_8055_(blockPos).m_60795_())){
                    serverLevel.m_7731_(blockPos,blockState,2);
                }
            }
            if(random.nextDouble()<=0.3){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                BlockState blockState=Blocks.f_50070_.m_49966_();
                if(blockState.m_60710_(serverLevel,blockPos)&&(serverLevel.m_8055_(blockPos).m_60795_())){
                    serverLevel.m_7731_(blockPos,blockState,2);
                }
            }
            if(random.nextDouble()<=0.2){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                BlockState blockState= Blocks.f_271329_.m_49966_();
                if(blockState.m_60710_(serverLevel,blockPos)&&(serverLevel.m_8055_(blockPos).m_60795_())){
                    serverLevel.m_7731_(blockPos,blockState,2);
                }
            }
            // Even without FROST_EDGE, this 10% roll still tries an ice bloom through
            // PlantSpreader.
            if(random.nextDouble()<=0.1){
                blockPos=new BlockPos(user.m_20097_().m_123341_()+ random.nextInt(-4,4),
                        user.m_20097_().m_123342_()+ random.nextInt(-2,2),
                        user.m_20097_().m_123343_()+ random.nextInt(-4,4));
                PlantSpreader.trySpawnIcePetalBloom(serverLevel, blockPos);
            }

        }

    }
}
