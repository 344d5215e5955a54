// Stand-in for Minecraft 1.11.2 (net.minecraft.nbt.NBTTagShort): plain state for the mod's code, not the game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive {
    private short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 2;
    }

    @Override
    public NBTBase func_74737_b() {
        return new NBTTagShort(data);
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeShort(data);
    }

    @Override
    void read(DataInput in) throws IOException {
        data = in.readShort();
    }

    @Override
    public long func_150291_c() {
        return (long) data;
    }

    @Override
    public int func_150287_d() {
        return (int) data;
    }

    @Override
    public short func_150289_e() {
        return (short) data;
    }

    @Override
    public byte func_150290_f() {
        return (byte) data;
    }

    @Override
    public double func_150286_g() {
        return data;
    }

    @Override
    public float func_150288_h() {
        return (float) data;
    }

    @Override
    public String toString() {
        return data + "s";
    }
}
