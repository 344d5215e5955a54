// Stand-in for Minecraft 1.11.2 (net.minecraft.world.WorldSavedData): plain state for the mod's code, not the game.
package net.minecraft.world;

import net.minecraft.nbt.NBTTagCompound;

/** Data saved with the world under a name, through MapStorage. */
public abstract class WorldSavedData
{
    private boolean dirty;

    public WorldSavedData(String name)
    {
    }

    public abstract void func_76184_a(NBTTagCompound nbt);

    public abstract NBTTagCompound func_189551_b(NBTTagCompound compound);

    /** Marks the data to be written on the next save. */
    public void func_76185_a()
    {
        dirty = true;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public boolean isDirty()
    {
        return dirty;
    }
}
