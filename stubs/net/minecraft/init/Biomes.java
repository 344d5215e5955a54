// Stand-in for Minecraft 1.11.2 (net.minecraft.init.Biomes): plain state for the mod's code, not the game.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla biomes the mod names, registered as "minecraft:<name>" (field_76778_j hell, field_76779_k the end). */
public class Biomes {
    public static final Biome OCEAN = register("ocean", new Biome("Ocean", Biome.TempCategory.OCEAN));
    public static final Biome RIVER = register("river", new Biome("River", Biome.TempCategory.MEDIUM));
    public static final Biome field_76778_j = register("hell", new Biome("Hell", Biome.TempCategory.WARM));
    public static final Biome field_76779_k = register("sky", new Biome("The End", Biome.TempCategory.MEDIUM));
    public static final Biome FROZEN_OCEAN = register("frozen_ocean", new Biome("FrozenOcean", Biome.TempCategory.OCEAN));
    public static final Biome FROZEN_RIVER = register("frozen_river", new Biome("FrozenRiver", Biome.TempCategory.COLD));
    public static final Biome DEEP_OCEAN = register("deep_ocean", new Biome("Deep Ocean", Biome.TempCategory.OCEAN));
    public static final Biome MESA = register("mesa", new Biome("Mesa", Biome.TempCategory.WARM));

    private static Biome register(String name, Biome biome) {
        biome.setRegistryName("minecraft:" + name);
        ForgeRegistries.BIOMES.register(biome);
        return biome;
    }
}
