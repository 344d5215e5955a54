// Stand-in for Minecraft 1.11.2 (net.minecraft.util.datafix.DataFixer): plain state for the mod's code, not the game.
package net.minecraft.util.datafix;

/** Upgrades saved data to a data version; no fixes are known here. */
public class DataFixer {
    public DataFixer(int version) {
    }
}
