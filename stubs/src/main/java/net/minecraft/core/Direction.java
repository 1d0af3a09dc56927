// Stand-in for Minecraft's Direction (only used as a capability side).
package net.minecraft.core;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
