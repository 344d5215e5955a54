// Stand-in for Minecraft 1.11.2 (net.minecraft.util.EnumFacing): plain state for the mod's code, not the game.
package net.minecraft.util;

/**
 * Keeps only each facing's name and offset; the game's facings also know their opposite and axis.
 */
public enum EnumFacing {
    DOWN("down", 0, -1, 0),
    UP("up", 0, 1, 0),
    NORTH("north", 0, 0, -1),
    SOUTH("south", 0, 0, 1),
    WEST("west", -1, 0, 0),
    EAST("east", 1, 0, 0);

    private final String name;
    private final int x, y, z;

    EnumFacing(String name, int x, int y, int z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_82601_c() {
        return x;
    }

    public int func_96559_d() {
        return y;
    }

    public int func_82599_e() {
        return z;
    }

    @Override
    public String toString() {
        return name;
    }
}
