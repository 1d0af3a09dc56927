/*
 * Builds one Forge common config spec with a crafting section and a slashblade section, and keeps
 * the spec and its filled Common object in COMMON_SPEC and COMMON. The static block fills both
 * when the class loads, so both are set before register() or init() can run. register() hands the
 * spec to Forge under a fixed file name. init() copies the three value handles from COMMON into
 * the static accessor fields.
 */
package com.Garderia.hao111111111.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 本模组的配置类，使用 Forge 的配置系统。
 * 配置文件将自动生成在 config/garderia-common.toml
 */
public class ModConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    static {
        // configure runs Common's constructor against a fresh builder and returns the filled
        // object paired with the finished spec, so COMMON and COMMON_SPEC always describe the same
        // entries.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(Common::new);
        COMMON = specPair.getLeft();
        COMMON_SPEC = specPair.getRight();
    }

    public static class Common {
        public final ForgeConfigSpec.BooleanValue enableCraftingIntercept;
        public final ForgeConfigSpec.IntValue slashbladeMaxRefine;
        public final ForgeConfigSpec.IntValue slashbladeRefinePerIngot;

        public Common(ForgeConfigSpec.Builder builder) {
            // Each push opens a TOML table until the matching pop, so this entry lands at
            // crafting.enableCraftingIntercept; without the pop, the slashblade table would nest
            // inside crafting.
            builder.comment("合成相关配置")
                    .push("crafting");
            enableCraftingIntercept = builder
                    .comment("是否阻止两个拔刀剑合成无铭「无铭」")
                    .define("enableCraftingIntercept", true);
            builder.pop();

            builder.comment("拔刀剑强化配置")
                    .push("slashblade");
            slashbladeMaxRefine = builder
                    .comment("拔刀剑最大强化次数 (默认: 100, 范围: >0)")
                    .defineInRange("maxRefine", 100, 0, Integer.MAX_VALUE);
            slashbladeRefinePerIngot = builder
                    .comment("每个缚魂烁锭增加的强化次数 (默认: 5)")
                    .defineInRange("refinePerIngot", 5, 0, Integer.MAX_VALUE);
            builder.pop();
        }
    }

    // 静态访问器
    public static ForgeConfigSpec.BooleanValue ENABLE_CRAFTING_INTERCEPT;
    /**
     * These accessor fields stay null until init() copies the handles from COMMON, so reading them
     * earlier dereferences null.
     */
    public static ForgeConfigSpec.IntValue SLASHBLADE_MAX_REFINE;
    public static ForgeConfigSpec.IntValue SLASHBLADE_REFINE_PER_INGOT;

    public static void register() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, COMMON_SPEC, "garderia-common.toml");
    }

    // 绑定静态访问字段
    public static void init() {
        ENABLE_CRAFTING_INTERCEPT = COMMON.enableCraftingIntercept;
        SLASHBLADE_MAX_REFINE = COMMON.slashbladeMaxRefine;
        SLASHBLADE_REFINE_PER_INGOT = COMMON.slashbladeRefinePerIngot;
    }
}
