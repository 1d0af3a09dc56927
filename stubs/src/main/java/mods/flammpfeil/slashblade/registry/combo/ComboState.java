// Stand-in for SlashBlade's ComboState: a blade motion with its tick action, built by Builder.
package mods.flammpfeil.slashblade.registry.combo;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ComboState {
    public static final ResourceKey<Registry<ComboState>> REGISTRY_KEY = ResourceKey.createRegistryKey(new ResourceLocation("slashblade", "combo_state"));
    private final Consumer<LivingEntity> tickAction;

    private ComboState(Builder builder) { tickAction = builder.tickAction; }

    public void tickAction(LivingEntity user) { tickAction.accept(user); }

    /** Ticks since the main-hand blade's last action, at least 0. */
    public static long getElapsed(LivingEntity user) {
        return user.m_21205_().getCapability(ItemSlashBlade.BLADESTATE)
                .map(state -> Math.max(0, user.m_9236_().m_46467_() - state.getLastActionTime())).orElse(0L);
    }

    public static class Builder {
        private Consumer<LivingEntity> tickAction = user -> { };

        private Builder() { }

        public static Builder newInstance() { return new Builder(); }

        /**
         * These settings are ignored in this stub, unlike the library's builder, which keeps the
         * frames, priority and next-state functions on the built state for its combo transitions.
         */
        public Builder startAndEnd(int start, int end) { return this; }

        public Builder priority(int priority) { return this; }

        public Builder next(Function<LivingEntity, ResourceLocation> next) { return this; }

        public Builder nextOfTimeout(Function<LivingEntity, ResourceLocation> nextOfTimeout) { return this; }

        public Builder addTickAction(Consumer<LivingEntity> action) {
            tickAction = tickAction.andThen(action);
            return this;
        }

        public ComboState build() { return new ComboState(this); }
    }

    /** Runs the action registered for the tick number the blade's combo state has reached. */
    public static class TimeLineTickAction implements Consumer<LivingEntity> {
        private final Map<Integer, Consumer<LivingEntity>> timeline;

        TimeLineTickAction(Map<Integer, Consumer<LivingEntity>> timeline) { this.timeline = timeline; }

        public static TimeLineTickActionBuilder getBuilder() { return new TimeLineTickActionBuilder(); }

        @Override
        public void accept(LivingEntity user) {
            Consumer<LivingEntity> action = timeline.get((int) getElapsed(user));
            if (action != null) action.accept(user);
        }

        public static class TimeLineTickActionBuilder {
            private final Map<Integer, Consumer<LivingEntity>> timeline = new HashMap<>();

            public TimeLineTickActionBuilder put(int ticks, Consumer<LivingEntity> action) {
                timeline.put(ticks, action);
                return this;
            }

            public TimeLineTickAction build() { return new TimeLineTickAction(timeline); }
        }
    }
}
