// Stand-in for Minecraft's scoreboard Team.
package net.minecraft.world.scores;

public record Team(String name) {
}
