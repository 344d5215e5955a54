package zalrelia.oreshrubs.common.world.gen;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.api.oreshrub.VeinShape;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.config.Configs;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;
import zalrelia.oreshrubs.common.world.gen.structure.StructureForgottenShrine;
import zalrelia.oreshrubs.common.world.storage.OreShrubsWorldData;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * This class handles the generation of ore shrubs and forgotten shrines.
 */
public class OreShrubsWorldGenerator implements IWorldGenerator
{
    /**
     * Shared instance, so Retrogen can rerun the same generation code for chunks that were loaded
     * later.
     */
    public static final OreShrubsWorldGenerator INSTANCE = new OreShrubsWorldGenerator(); // singleton
    /**
     * Maps a dimension id to the chunks holding a shrine, plus the spawn chunk. It is static, so
     * all worlds share it, and loadFromNBT replaces it.
     */
    public static Map<Integer, List<ChunkPos>> forgottenShrineChunks = new HashMap<>();

    /**
     * It is a method implemented from IWorldGenerator and will be automatically be called by the game.
     */
    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
            IChunkProvider chunkProvider)
    {
        // Shrines are only tried in dimension 0. Ore shrubs run in every dimension and are
        // filtered later by each variant's own dimension.
        switch (world.provider.getDimension())
        {
            case 0: // Overworld
                if (Configs.enableForgottenShrineGeneration)
                {
                    generateForgottenShrine(world, random, chunkX, chunkZ);
                }
                break;
        }
        // This check only stops ore shrubs in flat worlds. Shrine generation above has already
        // run.
        if (Configs.enableOreShrubGeneration && world.getWorldType() != WorldType.FLAT)
        {
            generateOreShrubs(world, random, chunkX, chunkZ);
        }
    }

    /**
     * Saves the coordinates of shrine-generated chunks into the nbt data and returns the modified nbt data.
     */
    public NBTTagCompound saveToNBT(NBTTagCompound compound)
    {
        // Layout: a list of {Id, ChunkList: [{X, Z}, ...]} compounds, one per dimension.
        NBTTagList forgottenShrineNBT = new NBTTagList();
        for (int dimension : forgottenShrineChunks.keySet())
        {
            NBTTagCompound dimensionNBT = new NBTTagCompound();
            dimensionNBT.setInteger("Id", dimension);
            NBTTagList chunkList = new NBTTagList();
            for (ChunkPos chunkPos : forgottenShrineChunks.get(dimension))
            {
                NBTTagCompound chunkNBT = new NBTTagCompound();
                chunkNBT.setInteger("X", chunkPos.x);
                chunkNBT.setInteger("Z", chunkPos.z);
                chunkList.appendTag(chunkNBT);
            }
            dimensionNBT.setTag("ChunkList", chunkList);
            forgottenShrineNBT.appendTag(dimensionNBT);
        }
        compound.setTag("ForgottenShrineChunks", forgottenShrineNBT);
        return compound;
    }

    /**
     * Loads the coordinates of shrine-generated chunks from the nbt data.
     */
    public void loadFromNBT(World world, NBTTagCompound compound)
    {
        // The map is replaced, not merged, so any entries recorded before loading are dropped.
        forgottenShrineChunks = new HashMap<>();
        // A missing key gives an empty list, so nothing is loaded.
        NBTTagList forgottenShrineNBT = compound.getTagList("ForgottenShrineChunks", Constants.NBT.TAG_COMPOUND);
        for (int i = 0; i < forgottenShrineNBT.tagCount(); i++)
        {
            NBTTagCompound dimensionNBT = forgottenShrineNBT.getCompoundTagAt(i);
            int dimension = dimensionNBT.getInteger("Id");
            NBTTagList chunkList = dimensionNBT.getTagList("ChunkList", Constants.NBT.TAG_COMPOUND);
            for (int j = 0; j < chunkList.tagCount(); j++)
            {
                NBTTagCompound chunkNBT = chunkList.getCompoundTagAt(j);
                ChunkPos chunkPos = new ChunkPos(chunkNBT.getInteger("X"), chunkNBT.getInteger("Z"));
                // isNew is false, so reading the data back does not trigger another write of the
                // whole map.
                addToGeneratedChunks(world, chunkPos, false);
            }
        }
    }

    /**
     * Generates a forgotten shrine structure if possible.
     * @param world The world of the current chunk
     * @param random The random for generation
     * @param chunkX The x coordinate in chunks of the current chunk;
     * @param chunkZ The z coordinate in chunks of the current chunk;
     */
    private void generateForgottenShrine(World world, Random random, int chunkX, int chunkZ)
    {
        // Block coordinates
        int dimension = world.provider.getDimension();
        // Picks a random column inside the chunk (offset 0..15). The biome is sampled at y 0.
        int x = (chunkX * 16) + random.nextInt(16);
        int z = (chunkZ * 16) + random.nextInt(16);
        BlockPos pos = new BlockPos(x, 0, z);
        Biome biome = world.getBiome(pos);
        // The temperature check also excludes any other biome in the ocean category.
        if (biome == Biomes.OCEAN ||
                biome == Biomes.DEEP_OCEAN ||
                biome == Biomes.RIVER ||
                biome == Biomes.FROZEN_OCEAN ||
                biome == Biomes.FROZEN_RIVER ||
                biome.getTempCategory() == Biome.TempCategory.OCEAN)
            return; // if at least one of the biomes is met, nothing is generated

        // The spawn chunk is registered first, so no shrine generates close to the world spawn
        if (forgottenShrineChunks.size() == 0)
        {
            // The map is empty in every dimension at this point. Registering the spawn chunk also
            // creates this dimension's list, which isSingleShrineInRange reads without a null
            // check.
            ChunkPos spawnChunk = world.getChunkFromBlockCoords(world.getSpawnPoint()).getPos();
            addToGeneratedChunks(world, spawnChunk, true);
        }

        if (isSingleShrineInRange(dimension, chunkX, chunkZ))
        {
            // With these arguments the search runs from y 250 down to y 61.
            int genHeight = getGenerationHeight(world, x, z, 60, 256, 6);
            // -1 is returned if it should not generate.

            if (genHeight != -1)
            {
                // The ground layer is 8x8 at genHeight (offsets 0..7). The clear space above it
                // spans y+1 to y+9, nine blocks tall.
                BlockPos structureStart = new BlockPos(x, genHeight, z);
                // Clearance is checked before ground. Both boxes include their corner blocks.
                if (canStructurePlaceHere(world, structureStart.add(0, 1, 0), structureStart.add(7, 9, 7))
                        && hasValidGround(world, structureStart, structureStart.add(7, 0, 7)))
                {
                    StructureForgottenShrine structureForgottenShrine = new StructureForgottenShrine();
                    // The structure starts one block above the ground layer, so it sits on the
                    // checked floor.
                    structureForgottenShrine.setupStructure(structureStart.add(0, 1, 0), EnumFacing.NORTH);
                    structureForgottenShrine.addComponentParts(world, random, structureForgottenShrine.getBoundingBox());
                    // add the chunk of the generated shrine to the world data
                    addToGeneratedChunks(world, new ChunkPos(chunkX, chunkZ), true);
                }
            }
        }
    }

    /**
     * Checks if the region given is valid ground to build a structure on
     * @param world The world
     * @param from The starting block position of the search range
     * @param to The ending block position of the search range
     * @return Returns true if all the blocks given are solid enough as their block material
     * Returns false if at least one block does not meet the solid criteria
     */
    private boolean hasValidGround(World world, BlockPos from, BlockPos to)
    {
        // getAllInBox includes both corners. Here that is 8x1x8 = 64 blocks, and every one must be
        // solid.
        Iterable<BlockPos> toCheck = BlockPos.getAllInBox(from, to);
        for (BlockPos pos : toCheck)
        {
            if (!isSolidBlock(world.getBlockState(pos)))
                return false;
        }
        return true;
    }

    /**
     * Checks if the region given is free for the structure
     * @param world The world
     * @param sStart The starting position of the search range
     * @param sEnd The ending position of the search range
     * @return Returns true if none of the blocks given is solid
     * Returns false if at least one block is solid
     */
    private boolean canStructurePlaceHere(World world, BlockPos sStart, BlockPos sEnd)
    {
        // For the shrine this covers 8x9x8 = 576 positions. A single solid block rejects the site.
        Iterable<BlockPos> toCheck = BlockPos.getAllInBox(sStart, sEnd);
        for (BlockPos pos : toCheck)
        {
            if (isSolidBlock(world.getBlockState(pos)))
                return false;
        }
        return true;
    }

    /**
     * This method returns the y position in the given world at the given x and z coordinate for structure generation.
     * The method iterates through every block starting from height yMax - structureHeight down to yMin and returns
     * the first position that is a solid block with air above it.
     *
     * @param world The world
     * @param x The x block coordinate
     * @param z The z block coordinate
     * @param yMin The y coordinate in number of blocks. Defines the minimal y value it can generate
     * @param yMax The y coordinate in number of blocks. Defines the maximum y value it can generate
     * @param structureHeight The minimal vertical building space
     * @return Returns the y position of the first solid block found with air above it
     * Also returns -1 if it could not find any spot fit for generation
     */
    private int getGenerationHeight(World world, int x, int z, int yMin, int yMax, int structureHeight)
    {
        // If yMin is not below yMax - structureHeight, no height is searched and -1 is returned.
        // yMin itself is never tested, because the loop stops at yMin + 1.
        if (yMin < yMax - structureHeight)
        {
            for (int i = yMax - structureHeight; i > yMin; i--)
            {
                BlockPos pos = new BlockPos(x, i, z);
                if (isSolidBlock(world.getBlockState(pos)) &&
                        world.isAirBlock(pos.up())) // solid ground with air above
                    return i;
            }
        }
        return -1;
    }

    /**
     * Checks if a block can be considered solid for ground checks reasons
     *
     * @param state The BlockState of the block to check
     * @return Returns true if the block's material is solid and blocks movement.
     */
    private boolean isSolidBlock(IBlockState state)
    {
        Material material = state.getMaterial();
        // The material must be solid and also block movement to count as ground or as an obstacle.
        return material.isSolid() && material.blocksMovement();
    }

    /**
     * Adds a chunk position to the world data map
     * @param world The world
     * @param pos The chunk position
     * @param isNew Whether the position is new and should be added to the world or if it is loaded from NBT
     * Loading chunk positions from the NBT tag does not need another save tag in NBT.
     */
    private void addToGeneratedChunks(World world, ChunkPos pos, boolean isNew)
    {
        int dimension = world.provider.getDimension();
        // Duplicate positions are ignored, so each chunk appears at most once per dimension.
        if (forgottenShrineChunks.containsKey(dimension))
        {
            if (!forgottenShrineChunks.get(dimension).contains(pos))
            {
                forgottenShrineChunks.get(dimension).add(pos);
            }
        }
        else
        {
            // Guava's newArrayList returns a mutable list, which the add above depends on later.
            forgottenShrineChunks.put(dimension, Lists.newArrayList(pos));
        }
        if (isNew)
        {
            // The whole map is serialized again on every new entry.
            OreShrubsWorldData.get(world).writeToWorldData("GeneratedForgottenShrines", saveToNBT(new NBTTagCompound()));
            // save all again in nbt
        }
    }

    /**
     * Checks if a chunk has no generated forgotten shrine in its near area
     * @param dimension The dimension the shrine will be generated in
     * @param chunkX The x coordinate in chunks of the current chunk;
     * @param chunkZ The z coordinate in chunks of the current chunk;
     * @return Returns true if no shrines have been generated in the area
     * Returns false if a shrine has been generated in the searched area
     */
    private boolean isSingleShrineInRange(int dimension, int chunkX, int chunkZ)
    {
        // Starts at the configured minimum and only shrinks when a recorded chunk is closer. An
        // empty list returns true.
        int distance = Configs.forgottenShrineMinChunkDistance;

        // Finds the smallest chunk distance to an already generated shrine
        for (ChunkPos chunkPos : forgottenShrineChunks.get(dimension))
        {
            int deltaX = chunkPos.x - chunkX;
            int deltaZ = chunkPos.z - chunkZ;
            // The distance is truncated to an int. Delta (3,4) gives 5, and delta (1,1) gives
            // 1.41, which becomes 1.
            int chunkDistance = (int) Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
            if (chunkDistance < distance)
            {
                distance = chunkDistance;
            }
        }
        return (distance >= Configs.forgottenShrineMinChunkDistance);
    }

    /**
     * Each enabled variant gets "density" attempts per chunk. Each attempt succeeds with a
     * 1-in-rarity chance.
     */
    private void generateOreShrubs(World world, Random rand, int chunkX, int chunkZ)
    {
        for (OreShrubVariant variant : OreShrubRegistry.instance().getAll())
        {
            if (variant.getIsEnabled() && variant.canGenerateShrubs())
            {
                GenerationSettings genSettings = variant.getGenerationSettings();
                if (world.provider.getDimension() == genSettings.getDimension())
                {
                    // A "1 in x chance" is calculated each iteration and this has to repeat the density value of times
                    for (int i = 0; i < genSettings.getDensity(); i++)
                    {
                        int rarity = variant.getRarity();
                        // The biome is sampled at the chunk's corner block, not at the attempt's
                        // position.
                        if (world.getBiome(new BlockPos(chunkX * 16, 0, chunkZ * 16)) == Biomes.MESA &&
                                variant == OreShrubVariants.EXPERIENCE) // experience shrubs are more common in mesas
                        {
                            // This uses integer division, so rarity 5 becomes 2. nextInt below
                            // needs a positive bound, so halving keeps at least 1.
                            rarity = Math.max(1, Math.round(rarity / 2));
                        }
                        if (rand.nextInt(rarity) == 0)
                        {
                            // Block coordinates
                            int x = chunkX * 16 + rand.nextInt(16);
                            int z = chunkZ * 16 + rand.nextInt(16);
                            // A random column inside the chunk. If it has no fitting height, -1 is
                            // returned and the attempt is skipped.
                            int y = getOreShrubSpawnHeight(world, rand, x, z, variant);
                            if (y != -1)
                            {
                                VeinGeneration.generateVein(world, rand, new BlockPos(x,y,z), variant);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds a vertical ore shrub position depending on the given variant
     * @param world The world
     * @param rand The random to determine possible block positions
     * @param x The x block coordinate
     * @param z The z block coordinate
     * @param variant The variant of the to-generate ore shrub
     * @return Returns the generation height of the shrub
     * -1 will be returned when there was no fitting position to generate on
     */
    private int getOreShrubSpawnHeight(World world, Random rand, int x, int z, OreShrubVariant variant)
    {
        GenerationSettings genSettings = variant.getGenerationSettings();
        BlockOreShrub shrub = (BlockOreShrub)Block.getBlockFromItem(OreShrubHelper.instance().getShrub(variant).getItem());
        // The ceiling is sea level in dimension 0 and 128 elsewhere, minus 4, capped by
        // maxGenHeight. With sea level 63 the scan starts at y 59.
        int baseHeight = genSettings.getDimension() == 0 ? world.getSeaLevel() : 128;

        VeinShape veinShape = genSettings.getVeinShape();
        for (int y = Math.min(baseHeight - 4, genSettings.getMaxGenHeight()); y >= genSettings.getMinGenHeight(); y--)
        {
            BlockPos pos = new BlockPos(x, y, z);
            if (world.getBlockState(pos).getMaterial() != Material.AIR)
                continue; // skip if we are in an already occupied space
            // NORMAL veins try both orientations at each air block. false is the orientation that
            // upward pillars use, and true the one downward pillars use.
            if (veinShape != VeinShape.PILLAR_DOWN)
            {
                // A fitting spot is only taken on a coin flip, so the scan may pass it and take a
                // lower one.
                if (shrub.canSurviveAt(world, pos, variant, false) && rand.nextBoolean())
                    return y;
            }
            if (veinShape != VeinShape.PILLAR_UP)
            {
                if (shrub.canSurviveAt(world, pos, variant, true) && rand.nextBoolean())
                    return y;
            }
        }
        return -1;
        // No fitting position found
    }
}
