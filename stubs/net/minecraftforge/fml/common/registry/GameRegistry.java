// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.registry.GameRegistry): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    /** The world generators with their weights, lightest first (equal weights keep registration order). */
    private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
    private static final Map<IWorldGenerator, Integer> worldGeneratorWeights = new LinkedHashMap<IWorldGenerator, Integer>();
    private static final List<IRecipe> recipes = new ArrayList<IRecipe>();
    private static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();

    /** Puts the entry into the registry of its type; registering a name twice throws. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <K extends IForgeRegistryEntry<?>> K register(K entry) {
        for (ForgeRegistry registry : ForgeRegistries.ALL) {
            if (registry.getType().isInstance(entry)) {
                registry.register(entry);
                return entry;
            }
        }
        throw new IllegalArgumentException("No registry for " + entry.getClass().getName());
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        worldGeneratorWeights.put(generator, weight);
        worldGenerators.add(generator);
        worldGenerators.sort((a, b) -> Integer.compare(worldGeneratorWeights.get(a), worldGeneratorWeights.get(b)));
    }

    public static List<IWorldGenerator> getWorldGenerators() {
        return Collections.unmodifiableList(worldGenerators);
    }

    public static int getWorldGeneratorWeight(IWorldGenerator generator) {
        return worldGeneratorWeights.get(generator);
    }

    /**
     * What the game calls after populating a chunk: every world generator, lightest first, each with a Random
     * seeded from the world seed and the chunk position.
     */
    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        long worldSeed = world.getSeed();
        Random random = new Random(worldSeed);
        long xSeed = random.nextLong() >> 3;
        long zSeed = random.nextLong() >> 3;
        long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
        for (IWorldGenerator generator : worldGenerators) {
            random.setSeed(chunkSeed);
            generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    public static void addRecipe(IRecipe recipe) {
        recipes.add(recipe);
    }

    /** The crafting recipes in the order they were added (the game tries them in this order). */
    public static List<IRecipe> getRecipes() {
        return recipes;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        if (tileEntities.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate tile entity id " + id);
        }
        tileEntities.put(id, tileEntityClass);
    }

    /** Tile entity ids (as registered) to their classes. */
    public static Map<String, Class<? extends TileEntity>> getTileEntities() {
        return Collections.unmodifiableMap(tileEntities);
    }
}
