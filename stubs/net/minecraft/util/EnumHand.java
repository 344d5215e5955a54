// Stand-in for Minecraft 1.11.2 (net.minecraft.util.EnumHand): plain state for the mod's code, not the game.
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
