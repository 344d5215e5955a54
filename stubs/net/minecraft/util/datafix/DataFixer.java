// Stand-in for Minecraft 1.11.2 (net.minecraft.util.datafix.DataFixer): plain state for the mod's code, not the game.
package net.minecraft.util.datafix;

/** Holds the data version it upgrades saved data to (no fixes are known here). */
public class DataFixer {
    public final int field_188262_d;

    public DataFixer(int version) {
        this.field_188262_d = version;
    }
}
