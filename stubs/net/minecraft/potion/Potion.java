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

    private final boolean isBadEffect;
    private final int liquidColor;
    private String name = "";

    public Potion(boolean isBadEffect, int liquidColor) {
        this.isBadEffect = isBadEffect;
        this.liquidColor = liquidColor;
    }

    /** Adds the effect to the game's list under its numeric id and name. */
    public static void register(int id, String name, Potion potion) {
        potion.setRegistryName(new ResourceLocation(name));
        BY_ID.put(id, potion);
        IDS.put(potion, id);
        BY_NAME.put(potion.getRegistryName(), potion);
    }

    public static Potion func_188412_a(int id) {
        return BY_ID.get(id);
    }

    public static int func_188409_a(Potion potion) {
        Integer id = IDS.get(potion);
        return id == null ? -1 : id;
    }

    public static Potion func_180142_b(String name) {
        return BY_NAME.get(new ResourceLocation(name));
    }

    public Potion func_76390_b(String name) {
        this.name = name;
        return this;
    }

    public String func_76393_a() {
        return name;
    }

    public boolean func_76398_f() {
        return isBadEffect;
    }

    public int func_76401_j() {
        return liquidColor;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
