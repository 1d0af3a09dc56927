// Stand-in for SlashBlade's KnockBacks (the mod passes cancel, no knockback).
package mods.flammpfeil.slashblade.util;

public enum KnockBacks { cancel }
