/*
 * Gives the tests a booted game and the objects they act on. Each helper that reads a registry
 * calls boot() first, so a test can start with any of them. serverLevel() builds a fresh server
 * and level on each call, and player() and spawn() add the entity they return to the level passed
 * in.
 */
package com.Garderia.hao111111111;

import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

/** Boots the game through the stand-in launcher once, and makes levels, players and blades for the tests. */
public final class TestGame {
    private TestGame() { }

    public static void boot() {
        try {
            // Any exception from the launcher is rethrown as an IllegalStateException, so callers
            // do not need to declare it.
            Launcher.boot("--gameDir", "target/test-run");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static ServerLevel serverLevel() {
        boot();
        return new ServerLevel(new MinecraftServer());
    }

    /** A player at the experience level with the attack value, holding the stack in the main hand. */
    public static ServerPlayer player(ServerLevel level, int experienceLevel, double attack, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        // f_36078_ holds the experience level, which the effects compare against their request
        // levels.
        player.f_36078_ = experienceLevel;
        player.getAttribute(Attributes.f_22281_).setBaseValue(attack);
        player.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, held);
        // Adding the player first puts it at index 0 of the level's entity list, ahead of any
        // entity spawned later.
        level.m_7967_(player);
        return player;
    }

    /** A library blade carrying the given special effects. */
    public static ItemStack blade(String... effects) {
        boot();
        // With no effect ids, this is a plain slashblade. The tests use such blades to fill an
        // inventory.
        ItemStack blade = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("slashblade:slashblade")));
        // Each id is added through the blade's state capability. This method does not check that
        // the id is registered.
        for (String effect : effects) state(blade).addSpecialEffect(new ResourceLocation(effect));
        return blade;
    }

    public static ISlashBladeState state(ItemStack blade) {
        // A stack without the blade state capability throws IllegalStateException here.
        return blade.getCapability(ItemSlashBlade.BLADESTATE).orElseThrow(IllegalStateException::new);
    }

    public static <T extends LivingEntity> T spawn(Level level, T entity, double x, double y, double z) {
        // The position is set before the entity is added to the level.
        entity.setPos(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    public static ItemStack item(String id) {
        boot();
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)));
    }
}
