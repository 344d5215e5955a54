// Stand-in for Waila 1.8 (mcp.mobius.waila.api.IWailaDataAccessor): plain state for the mod's code, not the game.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** What the player looks at. */
public interface IWailaDataAccessor {
    World getWorld();

    EntityPlayer getPlayer();

    Block getBlock();

    IBlockState getBlockState();

    TileEntity getTileEntity();

    BlockPos getPosition();
}
