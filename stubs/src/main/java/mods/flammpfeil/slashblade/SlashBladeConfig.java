// Stand-in for SlashBlade's SlashBladeConfig: PvP and friendly fire, both off by default.
package mods.flammpfeil.slashblade;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * This stub has only the PvP and friendly-fire options, while the library's config has many more.
 */
public class SlashBladeConfig {
    public static ForgeConfigSpec COMMON_CONFIG;
    public static ForgeConfigSpec.BooleanValue PVP_ENABLE;
    public static ForgeConfigSpec.BooleanValue FRIENDLY_ENABLE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("general");
        PVP_ENABLE = builder.comment("Whether slash blades may hurt players.").define("pvp_enable", false);
        FRIENDLY_ENABLE = builder.comment("Whether slash blades may hurt non-hostile entities.").define("friendly_enable", false);
        builder.pop();
        COMMON_CONFIG = builder.configure(b -> null).getRight();
    }
}
