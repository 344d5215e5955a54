// Stand-in for Minecraft 1.11.2 (net.minecraft.nbt.NBTBase): plain state for the mod's code, not the game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** An NBT value; ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    public boolean func_82582_d() {
        return false;
    }

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    static NBTBase create(byte id) {
        switch (id) {
        case 1: case 2: case 3: case 4: case 5: case 6: return new NBTPrimitive(id, 0);
        case 8: return new NBTTagString("");
        case 9: return new NBTTagList();
        case 10: return new NBTTagCompound();
        default: throw new IllegalArgumentException("Unknown NBT tag id " + id);
        }
    }
}
