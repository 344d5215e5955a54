package zalrelia.lib.common.util;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class NetworkUtils {

    /**
     * Writes an BlockPos as an BlockPos to the given ByteBuf
     *
     * @param buf ByteBuf to write to
     * @param pos BlockPos to write as next
     */
    public static void writeBlockPosToBuf(ByteBuf buf, BlockPos pos) {
        // Null arguments write nothing. Otherwise it writes three ints (12 bytes) as x, y, z, in
        // the order readBlockPosFromBuf reads them.
        if (buf == null || pos == null) {
            return;
        }
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
    }

    /**
     * Reads the next 3 Ints from the given ByteBuf and returns it as an BlockPos.
     *
     * @param buf ByteBuf from which you want to get the BlockPos
     * @return the BlockPos which was in the ByteBuf as next
     */
    public static BlockPos readBlockPosFromBuf(ByteBuf buf) {
        if (buf == null) {
            return null;
        }
        // Java evaluates arguments left to right, so the reads come in x, y, z order.
        return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static NetworkRegistry.TargetPoint getTargetPoint(World world, BlockPos pos, double range) {
        // Uses the world's dimension id and the block's integer corner coordinates as the centre.
        return new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), range);
    }
}
