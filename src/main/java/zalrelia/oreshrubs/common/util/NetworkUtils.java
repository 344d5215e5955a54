package zalrelia.oreshrubs.common.util;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;

public class NetworkUtils
{
    /**
     * Writes x, y, z as three ints, the order readBlockPosFromBuf expects. A null buffer or
     * position writes nothing.
     */
    public static void writeBlockPosToBuf(ByteBuf buf, BlockPos pos)
    {
        if (buf == null || pos == null)
            return;
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
    }

    public static BlockPos readBlockPosFromBuf(ByteBuf buf)
    {
        if (buf == null)
            return null;
        // Consumes 12 bytes. Java evaluates arguments left to right, so they are read as x, y, z.
        return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
    }
}
