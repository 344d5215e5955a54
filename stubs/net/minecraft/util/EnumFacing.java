// Stand-in for Minecraft 1.11.2 (net.minecraft.util.EnumFacing): plain state for the mod's code, not the game.
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterators;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Axis axis;
    private final int x, y, z;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_176745_a() {
        return index;
    }

    public int func_176736_b() {
        return horizontalIndex;
    }

    public EnumFacing func_176734_d() {
        return values()[opposite];
    }

    /** Clockwise around the Y axis (north, east, south, west). */
    public EnumFacing func_176746_e() {
        if (axis == Axis.Y)
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return HORIZONTALS[(horizontalIndex + 1) % 4];
    }

    public EnumFacing func_176735_f() {
        if (axis == Axis.Y)
            throw new IllegalStateException("Unable to get CCW facing of " + this);
        return HORIZONTALS[(horizontalIndex + 3) % 4];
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

    public Axis func_176740_k() {
        return axis;
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static EnumFacing func_82600_a(int index) {
        return values()[Math.abs(index % 6)];
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        return HORIZONTALS[Math.abs(horizontalIndex % 4)];
    }

    public static EnumFacing func_176741_a(Random rand) {
        return values()[rand.nextInt(6)];
    }

    public enum Axis implements IStringSerializable {
        X, Y, Z;

        public boolean func_176720_b() {
            return this == Y;
        }

        public boolean func_176722_c() {
            return this != Y;
        }

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }

    public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL, VERTICAL;

        public EnumFacing[] func_179516_a() {
            return this == HORIZONTAL ? new EnumFacing[] {NORTH, EAST, SOUTH, WEST} : new EnumFacing[] {UP, DOWN};
        }

        public EnumFacing func_179518_a(Random rand) {
            EnumFacing[] facings = func_179516_a();
            return facings[rand.nextInt(facings.length)];
        }

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && (facing.func_176740_k() == Axis.Y) == (this == VERTICAL);
        }

        @Override
        public Iterator<EnumFacing> iterator() {
            return Iterators.forArray(func_179516_a());
        }
    }
}
