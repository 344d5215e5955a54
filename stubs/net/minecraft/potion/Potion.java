// Stand-in for Minecraft 1.11.2 (net.minecraft.potion.Potion): plain state for the mod's code, not the game.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

/** A status effect (poison, weakness, ...), known by numeric id and name. */
public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    private static final Map<Integer, Potion> BY_ID = new HashMap<Integer, Potion>();
    private static final Map<Potion, Integer> IDS = new HashMap<Potion, Integer>();
    private static final Map<ResourceLocation, Potion> BY_NAME = new HashMap<ResourceLocation, Potion>();

    /** Adds the effect to the game's list under its numeric id and name. */
    public static void register(int id, String name, Potion potion) {
        potion.setRegistryName(new ResourceLocation(name));
        BY_ID.put(id, potion);
        IDS.put(potion, id);
        BY_NAME.put(potion.getRegistryName(), potion);
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
