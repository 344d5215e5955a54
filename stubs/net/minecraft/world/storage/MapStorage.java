// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.MapStorage): plain state for the mod's code, not the game.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

/**
 * The world's WorldSavedData by name. {@link #saved} plays the save folder: saveAllData() writes each dirty
 * data's NBT there, and a MapStorage made over the same map reads them back when they are first asked for.
 */
public class MapStorage
{
    public final Map<String, NBTTagCompound> saved;
    private final Map<String, WorldSavedData> loaded = new HashMap<>();

    public MapStorage()
    {
        this(new HashMap<>());
    }

    public MapStorage(Map<String, NBTTagCompound> saved)
    {
        this.saved = saved;
    }

    /** The data under this name: already loaded, read from the saved NBT through clazz's (String) constructor, or null. */
    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> clazz, String name)
    {
        WorldSavedData data = loaded.get(name);
        if (data == null && saved.containsKey(name))
        {
            try
            {
                data = clazz.getConstructor(String.class).newInstance(name);
            }
            catch (ReflectiveOperationException e)
            {
                throw new RuntimeException("Failed to instantiate " + clazz, e);
            }
            data.func_76184_a(saved.get(name));
            loaded.put(name, data);
        }
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data)
    {
        loaded.put(name, data);
    }

    /** Writes every dirty data to {@link #saved}, as the game does when the world saves. */
    public void saveAllData()
    {
        for (Map.Entry<String, WorldSavedData> e : loaded.entrySet())
        {
            if (e.getValue().isDirty())
            {
                saved.put(e.getKey(), e.getValue().func_189551_b(new NBTTagCompound()));
                e.getValue().setDirty(false);
            }
        }
    }
}
