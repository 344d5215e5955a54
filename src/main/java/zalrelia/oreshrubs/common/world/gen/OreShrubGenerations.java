/*
 * Places ore shrub veins during world generation. generateVein filters by biome, then dispatches
 * on the type's vein shape either to a scatter routine around the origin or to a vertical column
 * routine. Both routines send every placement through generateShrubBlock, which sets the type's
 * shrub block at age 3, and report whether at least one block was placed.
 */
package zalrelia.oreshrubs.common.world.gen;

import java.util.Random;

import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.block.ShrubType;
import zalrelia.oreshrubs.common.init.BlocksMod;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class OreShrubGenerations 
{
    /**
     * Selects the routine generateVein runs: NORMAL scatters blocks around the origin, while
     * PILLAR_UP and PILLAR_DOWN stack them in a column above or below it.
     */
    public enum VeinShape
    {
        NORMAL,
        PILLAR_UP,
        PILLAR_DOWN;
    }
    
    public static boolean generateVein(World world, Random random, 
            BlockPos pos, ShrubType type)
    {
        Biome currentBiome = world.func_180494_b(pos);
        
        // An empty biome list lets the type spawn in any biome; otherwise the current biome must
        // be the very same instance as one entry in the list.
        boolean isInBiome = type.getBiomeSpawnList().size() == 0 
                || type.getBiomeSpawnList().stream()
                        .anyMatch(biome -> biome == currentBiome);
        
        ShrubType.GenerationSettings settings = type.getGenSettings();
                
        if (isInBiome)
        {
            switch (settings.getVeinShape())
            {
            case NORMAL: return generateNormal(world, random, pos, type);
            case PILLAR_UP: return generatePillar(world, random, pos, type, false);
            case PILLAR_DOWN: return generatePillar(world, random, pos, type, true);
            default: return false;
            }       
        }
        
        return false;
    }
    
    private static boolean generateNormal(World world, Random random, 
            BlockPos pos, ShrubType type)
    {
        int generated = 0;
        ShrubType.GenerationSettings settings = type.getGenSettings();
        
        // Allows twice the vein size in attempts, so a maximum of 4 gives 8 tries; an attempt that
        // lands on a non-air cell is still used up.
        for (int i = 0; i < settings.getMaxVeinSize() * 2; i++)
        {
            /* Pick a random position offset by -1 to 1 blocks
             * on each axis. */
            BlockPos pos1 = pos.func_177982_a(random.nextInt(3) - 1, 
                    random.nextInt(3) - 1, random.nextInt(3) - 1);
            // Offsets are always taken from the fixed origin, never from the last placed block, so
            // the whole vein stays inside the 3x3x3 cube centred on pos.
            IBlockState state = world.func_180495_p(pos1);
            
            if (state.func_185904_a() == Material.field_151579_a)
            {
                /* The first shrub goes at the origin, later ones
                 * only where they can survive */
                if (generated == 0)
                {
                    // Until the first block is placed, attempts target the origin, which anchors
                    // the vein at pos, judged by the origin's own state.
                    if (generateShrubBlock(world, pos, world.func_180495_p(pos), type))
                        generated++;
                }
                else if (BlockOreShrub.canSurviveAt(world, pos1, type, false) ||
                        BlockOreShrub.canSurviveAt(world, pos1, type, true))
                {
                    // Reaching here means the cell passed a survival check for either orientation,
                    // since the shrub may hang from above or sit on a block below.
                    if (generateShrubBlock(world, pos1, state, type))
                        generated++;
                }
            }
            
            // Returns as soon as the cap is hit so the leftover attempts cannot overshoot the vein
            // size.
            if (generated >= settings.getMaxVeinSize())
                return true;
        }
        
        return generated > 0;
    }

    /**
     * @param inverted true to grow downwards, false to grow upwards
     */
    private static boolean generatePillar(World world, Random random, 
            BlockPos pos, ShrubType type, boolean inverted)
    {
        int generated = 0;
        
        // Visits maxVeinSize cells in one direction; pos advances on every step even when nothing
        // is placed, so a size of 3 covers pos and the next two cells and may leave gaps.
        for (int i = 0; i < type.getGenSettings().getMaxVeinSize(); i++)
        {
            IBlockState placeState = world.func_180495_p(pos);
            
            if (placeState.func_185904_a() == Material.field_151579_a)
            {
                // The first cell needs only air and a replaceable block, while each later cell
                // also needs a true coin flip and canSurviveAt for the pillar's own direction.
                if (i == 0)
                {
                    if (generateShrubBlock(world, pos, placeState, type))
                        generated++;
                }
                else if (random.nextBoolean() && 
                        BlockOreShrub.canSurviveAt(world, pos, type, inverted))
                {
                    if (generateShrubBlock(world, pos, placeState, type))
                    {
                        generated++;
                    }
                }
            }
            
            pos = inverted ? pos.func_177977_b() : pos.func_177984_a();
        }
        
        return generated > 0;
    }
        
    private static boolean generateShrubBlock(World world, BlockPos pos,
            IBlockState state, ShrubType type)
    {
        // Placement happens only where the existing block reports it can be replaced at pos,
        // judged by the state the caller passed in.
        if (state.func_177230_c().func_176200_f(world, pos))
        {
            // The block is looked up on each call; a type with no shrub block places nothing and
            // makes this method return false.
            BlockOreShrub shrub = BlocksMod.getShrubBlockFromType(type);
            
            // Try to set the block
            if (shrub != null)
                return world.func_180501_a(pos, 
                        shrub.func_176223_P().func_177226_a(BlockOreShrub.AGE, 3), 
                        2);
        }
        
        return false;
    }
}
