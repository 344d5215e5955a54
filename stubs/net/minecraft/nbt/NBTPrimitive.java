// Stand-in for Minecraft 1.11.2 (net.minecraft.nbt.NBTPrimitive and its byte/short/int/long/float/double tags): plain state for the mod's code, not the game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A number tag of one of the ids 1 (byte) to 6 (double), readable as any number type. */
public class NBTPrimitive extends NBTBase {
    private static final String SUFFIXES = "bsiLfd";
    private final byte id;
    private Number data;

    NBTPrimitive(byte id, Number data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTPrimitive(id, data);
    }

    @Override
    void write(DataOutput out) throws IOException {
        switch (id) {
        case 1: out.writeByte(data.byteValue()); break;
        case 2: out.writeShort(data.shortValue()); break;
        case 3: out.writeInt(data.intValue()); break;
        case 4: out.writeLong(data.longValue()); break;
        case 5: out.writeFloat(data.floatValue()); break;
        default: out.writeDouble(data.doubleValue());
        }
    }

    @Override
    void read(DataInput in) throws IOException {
        switch (id) {
        case 1: data = in.readByte(); break;
        case 2: data = in.readShort(); break;
        case 3: data = in.readInt(); break;
        case 4: data = in.readLong(); break;
        case 5: data = in.readFloat(); break;
        default: data = in.readDouble();
        }
    }

    /**
     * Getters read this value with Java's narrowing, so a float or double tag read as an int,
     * short or byte rounds toward zero here (-1.5 gives -1), while the game's float and double
     * tags floor it (-1.5 gives -2).
     */
    Number number() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode() ^ id;
    }

    @Override
    public String toString() {
        return id == 3 ? data.toString() : data.toString() + SUFFIXES.charAt(id - 1);
    }
}
