// Stand-in for Minecraft 1.11.2 (net.minecraft.util.ITickable): plain state for the mod's code, not the game.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
