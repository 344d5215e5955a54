// Stand-in for Minecraft 1.11.2 (net.minecraft.nbt.NBTTagList): plain state for the mod's code, not the game.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A list of NBT values of one type (a value of another type is not added). */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /**
     * A tag whose type differs from the list's first tag is dropped with no message here, while
     * the game also logs a warning for it.
     */
    public void func_74742_a(NBTBase tag) {
        if (tagType == 0)
            tagType = tag.func_74732_a();
        else if (tagType != tag.func_74732_a())
            return;
        tagList.add(tag);
    }

    public void appendTag(NBTBase tag) {
        func_74742_a(tag);
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < tagList.size() ? tagList.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public NBTTagCompound getCompoundTagAt(int index) {
        return func_150305_b(index);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int tagCount() {
        return func_74745_c();
    }

    public int func_150303_d() {
        return tagType;
    }

    @Override
    public boolean func_82582_d() {
        return tagList.isEmpty();
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList)
            copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tagList.isEmpty() ? 0 : tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList)
            tag.write(out);
    }

    /**
     * No nesting limit applies here, unlike the game, which throws once lists and compounds nest
     * past 512 levels.
     */
    @Override
    void read(DataInput in) throws IOException {
        tagList.clear();
        tagType = in.readByte();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            NBTBase tag = NBTBase.create(tagType);
            tag.read(in);
            tagList.add(tag);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList);
    }

    @Override
    public int hashCode() {
        return tagList.hashCode();
    }

    @Override
    public String toString() {
        return tagList.toString();
    }
}
