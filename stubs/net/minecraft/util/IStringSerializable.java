// Stand-in for Minecraft 1.11.2 (net.minecraft.util.IStringSerializable): plain state for the mod's code, not the game.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
