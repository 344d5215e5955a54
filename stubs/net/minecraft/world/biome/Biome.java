// Stand-in for Minecraft 1.11.2 (net.minecraft.world.biome.Biome): plain state for the mod's code, not the game.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome>
{
    /** Biomes by numeric id (the id is the index, given in creation order), as chunks store them in their biome arrays. */
    private static final List<Biome> BY_ID = new ArrayList<>();

    public final String biomeName;
    private final TempCategory tempCategory;
    private final int id;

    public Biome(String biomeName, TempCategory tempCategory)
    {
        this.biomeName = biomeName;
        this.tempCategory = tempCategory;
        synchronized (BY_ID)
        {
            this.id = BY_ID.size();
            BY_ID.add(this);
        }
    }

    public static int func_185362_a(Biome biome)
    {
        return biome.id;
    }

    /** The biome with this id, or null. */
    public static Biome getBiomeForId(int id)
    {
        return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
    }

    public TempCategory getTempCategory()
    {
        return tempCategory;
    }

    @Override
    public String toString()
    {
        return biomeName;
    }

    public enum TempCategory
    {
        OCEAN, COLD, MEDIUM, WARM
    }
}
