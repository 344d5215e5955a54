// Stand-in for Minecraft 1.11.2 (net.minecraft.util.math.ChunkPos): plain state for the mod's code, not the game.
package net.minecraft.util.math;

/** A chunk's position (MCP names x/z). */
public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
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
