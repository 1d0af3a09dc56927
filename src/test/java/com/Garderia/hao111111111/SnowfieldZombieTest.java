/*
 * Checks that a SnowfieldZombie joining a server level while holding either of two library blades
 * ends up holding garderia:precipitate_blade. The old blade state and an extra tag are kept. Other
 * stacks, a plain zombie and a client level leave the hand holding the very same stack object.
 */
package com.Garderia.hao111111111;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.data.builtin.SlashBladeBuiltInRegistry;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.cryofloric_arts.hao111111111.entity.custom.SnowfieldZombie;
import org.junit.jupiter.api.Test;

/** Job 11: a snowfield zombie joining a server level trades its rusty blade for the precipitate blade. */
class SnowfieldZombieTest {
    /**
     * An effect id added to the blade so the test can see special effects carried over.
     */
    private static final ResourceLocation FROST_EDGE = new ResourceLocation("garderia:frost_edge");

    /** A library named blade with kills, souls, refine, damage, max damage, a special effect and an extra tag. */
    private static ItemStack used(ResourceKey<SlashBladeDefinition> key) {
        ItemStack blade = SlashBlade.getSlashBladeDefinitionRegistry(TestGame.serverLevel()).m_6246_(key).getBlade();
        ISlashBladeState state = TestGame.state(blade);
        // Values unlike any default and unlike each other, so a dropped or swapped field shows in
        // the list comparison below.
        state.setKillCount(12);
        state.setProudSoulCount(340);
        state.setRefine(7);
        state.setDamage(9);
        state.setMaxDamage(55);
        state.addSpecialEffect(FROST_EDGE);
        // A tag outside the blade state, to check that the whole tag is carried over.
        blade.m_41784_().putString("Owner", "Steve");
        return blade;
    }

    /** The entity joins the level holding the stack; gives what it holds afterwards. */
    private static ItemStack joinHolding(Level level, LivingEntity entity, ItemStack held) {
        entity.m_8061_(EquipmentSlot.MAINHAND, held);
        // The hand is filled before the entity joins, so whatever runs on joining sees the stack.
        level.m_7967_(entity);
        return entity.m_21205_();
    }

    @Test
    void rustyBladeBecomesThePrecipitateBladeKeepingItsState() {
        // Both library keys are expected to give the same result.
        for (ResourceKey<SlashBladeDefinition> rusty : List.of(SlashBladeBuiltInRegistry.SABIGATANA, SlashBladeBuiltInRegistry.DOUTANUKI)) {
            Level level = TestGame.serverLevel();
            ItemStack held = joinHolding(level, new SnowfieldZombie(level), used(rusty));
            assertEquals(new ResourceLocation("garderia:precipitate_blade"), ((ItemSlashBlade) held.m_41720_()).getBladeId(held));
            assertEquals("Steve", held.m_41783_().getString("Owner"));
            // The translation key is read from the bladeState compound of the stack's tag.
            assertEquals("item.garderia.precipitate_blade", held.m_41783_().getCompound("bladeState").getString("translationKey"));
            ISlashBladeState state = TestGame.state(held);
            assertEquals(List.of(12, 340, 7, 9, 55), List.of(state.getKillCount(), state.getProudSoulCount(), state.getRefine(), state.getDamage(), state.getMaxDamage()));
            assertEquals(List.of(FROST_EDGE), List.copyOf(state.getSpecialEffects()));
        }
    }

    @Test
    void otherWeaponsEntitiesAndClientLevelsKeepTheirHand() {
        Level level = TestGame.serverLevel();
        for (ItemStack other : List.of(TestGame.blade(), TestGame.item("garderia:proudsoul_ingot"), ItemStack.f_41583_)) {
            // assertSame checks identity, so not even an equal copy may replace these stacks.
            assertSame(other, joinHolding(level, new SnowfieldZombie(level), other));
        }
        ItemStack rusty = used(SlashBladeBuiltInRegistry.SABIGATANA);
        // The same kind of blade on a plain zombie is left alone.
        assertSame(rusty, joinHolding(level, new Zombie(EntityType.ZOMBIE, level), rusty));
        Level client = new Level(true);
        // On a client level, new Level(true), the stack stays in place even on a SnowfieldZombie.
        assertSame(rusty, joinHolding(client, new SnowfieldZombie(client), rusty));
    }
}
