// Stand-in for Minecraft's LootParams: the roll's level and parameters, checked against a parameter set.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
    private final ServerLevel level;

    private LootParams(ServerLevel level) { this.level = level; }

    public ServerLevel getLevel() { return level; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /**
         * Luck is dropped here, while Minecraft keeps it for the roll.
         */
        public Builder m_287239_(float luck) { return this; }

        /**
         * Checks only for disallowed parameters, not that the required ones are present as
         * Minecraft does.
         */
        public LootParams m_287235_(LootContextParamSet set) {
            for (LootContextParam<?> param : params.keySet()) {
                if (!set.allowed().contains(param)) throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + param);
            }
            return new LootParams(level);
        }
    }
}
