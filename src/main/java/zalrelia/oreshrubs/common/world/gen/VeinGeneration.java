package zalrelia.oreshrubs.common.world.gen;

import java.util.Random;

import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class VeinGeneration
{
    /**
     * Generate a vein corresponding to the vein shape of the variant.
     * @param world The world to generate in
     * @param random The random for generation
     * @param pos The starting position of the vein
     * @param variant The variant of the ore shrub vein
     * @return Returns if the vein generation was successful or not
     */
    public static boolean generateVein(World world, Random random, BlockPos pos, OreShrubVariant variant)
    {
        // The biome is checked only at the starting position. An empty spawn-biome list allows
        // every biome.
        Biome currentBiome = world.getBiome(pos);
        boolean isInBiome = variant.getGenerationSettings().getSpawnBiomes().size() == 0 || variant.getGenerationSettings().
                getSpawnBiomes().stream().anyMatch(biome -> biome == currentBiome);
        GenerationSettings settings = variant.getGenerationSettings();
        if (isInBiome)
        {
            // PILLAR_UP grows upward (inverted false), and PILLAR_DOWN grows downward.
            switch (settings.getVeinShape())
            {
                case NORMAL:
                    return generateNormal(world, random, pos, variant);
                case PILLAR_UP:
                    return generatePillar(world, random, pos, variant, false);
                case PILLAR_DOWN:
                    return generatePillar(world, random, pos, variant, true);
                case NONE:
                    return generateShrubBlock(world, pos, world.getBlockState(pos), variant);
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Generates a normal ore vein.
     * @param world The world to generate in
     * @param random The random for generation
     * @param pos The starting position of the vein
     * @param variant The variant of the ore shrub vein
     * @return Returns if the vein generation was successful or not
     */
    private static boolean generateNormal(World world, Random random, BlockPos pos, OreShrubVariant variant)
    {
        int generated = 0;
        GenerationSettings settings = variant.getGenerationSettings();
        // Up to twice maxVeinSize attempts. Each picks an offset of -1..1 from the start position,
        // so the vein stays inside a 3x3x3 cube.
        for (int i = 0; i < settings.getMaxVeinSize() * 2; i++)
        {
            BlockPos pos1 = pos.add(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
            IBlockState state = world.getBlockState(pos1);
            if (state.getMaterial() == Material.AIR)
            {
                BlockOreShrub shrub = (BlockOreShrub) Block.getBlockFromItem(OreShrubHelper.instance().getShrub(variant).getItem());
                // Until the first block is placed, placement targets the start position, judged by
                // its own state. Later blocks go at pos1 and also need hasValidPlace.
                if (generated == 0)
                {
                    if (generateShrubBlock(world, pos, world.getBlockState(pos), variant))
                    {
                        generated++;
                    }
                }
                else if (shrub.hasValidPlace(world, pos1, true))
                {
                    if (generateShrubBlock(world, pos1, state, variant))
                    {
                        generated++;
                    }
                }
            }
            // Stops as soon as maxVeinSize blocks are placed, even if attempts remain.
            if (generated >= settings.getMaxVeinSize())
            {
                return true;
            }
        }
        return generated > 0;
    }

    /**
     * Generates a vein in the form of a pillar going into 1 direction, depending on the parameter inverted.
     * @param world The world to generate in
     * @param random The random for generation
     * @param pos The starting position of the vein
     * @param variant The variant of the ore shrub vein
     * @param inverted Whether the pillar goes down = true or up = false
     * @return Returns if the vein generation was successful or not
     */
    private static boolean generatePillar(World world, Random random, BlockPos pos, OreShrubVariant variant, boolean inverted)
    {
        int generated = 0;
        // Takes exactly maxVeinSize steps. The position advances every step, even when nothing is
        // placed, so gaps can appear.
        for (int i = 0; i < variant.getGenerationSettings().getMaxVeinSize(); i++)
        {
            IBlockState placeState = world.getBlockState(pos);
            BlockOreShrub shrub = (BlockOreShrub) Block.getBlockFromItem(OreShrubHelper.instance().getShrub(variant).getItem());
            if (placeState.getMaterial() == Material.AIR)
            {
                // The first block is placed without a survival check. Later blocks need a coin
                // flip and canSurviveAt in the pillar's direction.
                if (i == 0)
                {
                    if (generateShrubBlock(world, pos, placeState, variant))
                    {
                        generated++;
                    }
                }
                else if (random.nextBoolean())
                {
                    if (shrub.canSurviveAt(world, pos, variant, inverted) && generateShrubBlock(world, pos, placeState, variant))
                    {
                        generated++;
                    }
                }
            }
            pos = inverted ? pos.down() : pos.up();
        }
        return generated > 0;
    }

    /**
     * Generates a single ShrubBlock at the given position.
     * @param world The world to generate in
     * @param pos The position of the shrub block
     * @param state The BlockState at the position before overwriting it
     * @param variant The variant of the ore shrub to generate
     * @return Returns if the shrub placement was successful
     */
    private static boolean generateShrubBlock(World world, BlockPos pos, IBlockState state, OreShrubVariant variant)
    {
        // Replaceability is judged on the block of the state passed in.
        if (state.getBlock().isReplaceable(world, pos))
        {
            BlockOreShrub shrub = (BlockOreShrub) Block.getBlockFromItem(OreShrubHelper.instance().getShrub(variant).getItem());
            if (shrub != Blocks.AIR)
            {
                // Placed at AGE 3 with flag 2, which sends the change to clients without notifying
                // neighbouring blocks.
                return world.setBlockState(pos, shrub.getDefaultState().withProperty(BlockOreShrub.AGE, 3),2);
            }
        }
        return false;
    }
}
