/*
 * Declares the deferred register of combo states and one entry per art, each built by art() from a
 * tick timeline of calls into the slasharts classes. The timeline and builder for each entry are
 * made when the class initializes. The ComboState itself is built only when the register fires.
 * Every entry shares the same start and end values, priority and exit to slashblade:none, and
 * differs only in which actions run at which ticks.
 */
package com.Garderia.hao111111111.registry;

import com.Garderia.hao111111111.Garderia;
import com.Garderia.hao111111111.slasharts.BlindnessJudgment;
import com.Garderia.hao111111111.slasharts.Flourish;
import com.Garderia.hao111111111.slasharts.SelfShelterProtection;
import com.Garderia.hao111111111.slasharts.SnowStorm;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.registry.combo.ComboState;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The combo states the slash arts in SlashArtsRegistry switch the blade into. Each runs its art
 * entry point from slasharts/ at the given ticks after the art starts, then times out to
 * slashblade:none.
 */
public class ComboStateRegistry {
    /**
     * Must stay declared before the entries, because static fields initialize top to bottom and
     * each entry calls register on it. Entries are created only once this register has been
     * attached to an event bus and that bus fires registration.
     */
    public static final DeferredRegister<ComboState> COMBO_STATE = DeferredRegister.create(ComboState.REGISTRY_KEY, Garderia.MODID);

    /**
     * art(...)::build evaluates art(...) at once, because a bound method reference evaluates its
     * receiver when it is created. Only build is deferred until the register calls the supplier.
     * Tick 2 is the only action tick for every entry here but the snow storm profusion one, which
     * adds ticks 6, 10 and 14.
     */
    public static final RegistryObject<ComboState> SNOW_STORM = COMBO_STATE.register("snow_storm",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, SnowStorm::doSnowStormAttack))::build);

    public static final RegistryObject<ComboState> BLINDNESS_JUDGMENT = COMBO_STATE.register("blindness_judgment",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, BlindnessJudgment::doBlindnessJudgmentAttack))::build);

    public static final RegistryObject<ComboState> SELF_SHELTER_PROTECTION = COMBO_STATE.register("self_shelter_protection",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, SelfShelterProtection::doSelfShelterProtectionAttack))::build);

    /**
     * Takes its action from SnowStorm's class, but the action is doBoneMeal rather than an attack.
     */
    public static final RegistryObject<ComboState> CHAOTIC_BLADES_THORNS_0 = COMBO_STATE.register("chaotic_blades_thorns_0",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, SnowStorm::doBoneMeal))::build);

    // 雪妖风暴：雪落连发
    public static final RegistryObject<ComboState> SNOW_STORM_PROFUSION = COMBO_STATE.register("snow_storm_profusion",
            art(ComboState.TimeLineTickAction.getBuilder()
                    .put(2, SnowStorm::doSnowStormAttack)
                    .put(6, SnowStorm::doSnowStormAttack)
                    .put(10, SnowStorm::doSnowStormAttack)
                    .put(14, SnowStorm::doSnowStormAttack))::build);

    public static final RegistryObject<ComboState> FLOWER_VITAL_FLOURISH_1 = COMBO_STATE.register("flower_vital_flourish_1",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, Flourish::doVitalFlourishAttack))::build);

    public static final RegistryObject<ComboState> FLOURISH_MIMIC_SAKURA_1 = COMBO_STATE.register("flourish_mimic_sakura_1",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, Flourish::doMimicSakuraFlourishAttack))::build);

    public static final RegistryObject<ComboState> FLOURISH_PRIMEVAL_HEIR_1 = COMBO_STATE.register("flourish_primeval_heir_1",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, Flourish::doPrimevalHeirFlourishAttack))::build);

    /**
     * Runs SnowStorm's weak attack, the one flourish-named entry whose action comes from SnowStorm
     * rather than Flourish.
     */
    public static final RegistryObject<ComboState> FLOURISH_SNOW_RESEMBLANCE_1 = COMBO_STATE.register("flourish_snow_resemblance_1",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, SnowStorm::doSnowStormAttackWeak))::build);

    public static final RegistryObject<ComboState> FLOURISH_ARID_WITHER = COMBO_STATE.register("flourish_arid_wither",
            art(ComboState.TimeLineTickAction.getBuilder().put(2, Flourish::doAridWitherFlourishAttack))::build);

    /**
     * A slash-art motion (priority 50, as the library's arts) that runs the timeline's actions and
     * then returns to slashblade:none.
     */
    private static ComboState.Builder art(ComboState.TimeLineTickAction.TimeLineTickActionBuilder timeline) {
        // next and nextOfTimeout both return slashblade:none, so the state ends there whether it
        // is followed by more input or simply runs out. The 400 to 459 start and end and priority
        // 50 are the same for every entry, so changing them here changes all of them.
        return ComboState.Builder.newInstance().startAndEnd(400, 459).priority(50)
                .next(entity -> SlashBlade.prefix("none"))
                .nextOfTimeout(entity -> SlashBlade.prefix("none"))
                .addTickAction(timeline.build());
    }
}
