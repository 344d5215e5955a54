/*
 * Writes a biome id into the biome byte array of the chunk containing one position, then notifies
 * the chunk, the chunk provider and the world.
 */
package zalrelia.oreshrubs.common.helper;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

public class WorldHelper {

    public static void setBiome(World world, BlockPos pos, Biome biome) {

        if(world.func_180494_b(pos) == biome)
            return;

        Chunk chunk = world.func_175726_f(pos);
        // Masking gives the position within the chunk, e.g. x = -3 gives 13; the array index is z
        // * 16 + x.
        int chunkX = pos.func_177958_n() & 0xF;
        int chunkZ = pos.func_177952_p() & 0xF;

        byte[] biomeArray = chunk.func_76605_m();
        biomeArray[chunkZ << 4 | chunkX] = (byte) (Biome.func_185362_a(biome) & 0xFF);
        chunk.func_76630_e();

        world.func_72863_F().func_186025_d(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);

        world.func_175704_b(pos, pos);
    }
}
