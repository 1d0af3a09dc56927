// Stand-in for SlashBlade's SlashBladeEvent and the nested events the mod handles and posts.
package mods.flammpfeil.slashblade.event;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.util.KnockBacks;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class SlashBladeEvent extends Event {
    private final ItemStack blade;
    private final ISlashBladeState state;

    public SlashBladeEvent(ItemStack blade, ISlashBladeState state) {
        this.blade = blade;
        this.state = state;
    }

    public ItemStack getBlade() { return blade; }

    public ISlashBladeState getSlashBladeState() { return state; }

    @Cancelable
    public static class HitEvent extends SlashBladeEvent {
        private final LivingEntity target;
        private final LivingEntity user;

        public HitEvent(ItemStack blade, ISlashBladeState state, LivingEntity target, LivingEntity user) {
            super(blade, state);
            this.target = target;
            this.user = user;
        }

        public LivingEntity getTarget() { return target; }

        public LivingEntity getUser() { return user; }
    }

    @Cancelable
    public static class UpdateEvent extends SlashBladeEvent {
        private final Entity entity;
        private final boolean isSelected;

        /**
         * The level and item slot are dropped in this stub, unlike the library's event, which
         * keeps both for its handlers.
         */
        public UpdateEvent(ItemStack blade, ISlashBladeState state, Level level, Entity entity, int itemSlot, boolean isSelected) {
            super(blade, state);
            this.entity = entity;
            this.isSelected = isSelected;
        }

        public Entity getEntity() { return entity; }

        public boolean isSelected() { return isSelected; }
    }

    @Cancelable
    public static class DoSlashEvent extends SlashBladeEvent {
        /**
         * Only the blade and state are kept in this stub; the library's event also stores the
         * user, roll, critical flag, damage and knockback for its handlers.
         */
        public DoSlashEvent(ItemStack blade, ISlashBladeState state, LivingEntity user, float roll, boolean critical, double damage, KnockBacks knockback) {
            super(blade, state);
        }
    }
}
