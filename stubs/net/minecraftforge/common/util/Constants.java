// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.common.util.Constants): plain state for the mod's code, not the game.
package net.minecraftforge.common.util;

public class Constants {
    /** NBT tag type ids. */
    public static class NBT {
        public static final int TAG_COMPOUND = 10;
    }
}
