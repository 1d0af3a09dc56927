// Stand-in for SlashBlade's ISlashBladeState: the blade's per-stack state.
package mods.flammpfeil.slashblade.capability.slashblade;

import java.util.Collection;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Only part of the library's interface is declared, so calls to its other state members do not
 * compile against this stub.
 */
public interface ISlashBladeState extends INBTSerializable<CompoundTag> {
    int getRefine();

    void setRefine(int refine);

    int getProudSoulCount();

    void setProudSoulCount(int count);

    int getKillCount();

    void setKillCount(int count);

    int getDamage();

    void setDamage(int damage);

    int getMaxDamage();

    void setMaxDamage(int maxDamage);

    boolean isSealed();

    void setSealed(boolean sealed);

    boolean isDefaultBewitched();

    void setDefaultBewitched(boolean bewitched);

    Collection<ResourceLocation> getSpecialEffects();

    boolean addSpecialEffect(ResourceLocation id);

    boolean hasSpecialEffect(ResourceLocation id);

    ResourceLocation getSlashArtsKey();

    void setSlashArtsKey(ResourceLocation key);

    ResourceLocation getComboSeq();

    void setComboSeq(ResourceLocation comboSeq);

    long getLastActionTime();

    void setLastActionTime(long time);

    String getTranslationKey();

    void setTranslationKey(String key);

    /** Starts a combo state: its id and the current game time. */
    default void updateComboSeq(LivingEntity user, ResourceLocation comboSeq) {
        setComboSeq(comboSeq);
        setLastActionTime(user.m_9236_().m_46467_());
    }
}
