// Stand-in for Waila 1.8 (its IWailaDataAccessor): plain state for the mod's code, not the game.
package mcp.mobius.waila;

import mcp.mobius.waila.api.IWailaDataAccessor;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The block a player looks at, read from the world. */
public class DataAccessor implements IWailaDataAccessor {
    private final IBlockState state;
    private final TileEntity tileEntity;

    public DataAccessor(World world, BlockPos pos) {
        this.state = world.func_180495_p(pos);
        this.tileEntity = world.func_175625_s(pos);
    }

    @Override
    public Block getBlock() {
        return state.func_177230_c();
    }

    @Override
    public TileEntity getTileEntity() {
        return tileEntity;
    }
}
