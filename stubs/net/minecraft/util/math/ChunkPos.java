// Stand-in for Minecraft 1.11.2 (net.minecraft.util.math.ChunkPos): plain state for the mod's code, not the game.
package net.minecraft.util.math;

/** A chunk's position; x/z (MCP names) and field_77276_a/field_77275_b hold the same values. */
public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.field_77276_a = this.x = x;
        this.field_77275_b = this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos && ((ChunkPos) o).x == x && ((ChunkPos) o).z == z;
    }

    @Override
    public int hashCode() {
        return 31 * x + z;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }
}
