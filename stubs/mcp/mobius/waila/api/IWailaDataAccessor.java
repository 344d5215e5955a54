// Stand-in for Waila 1.8 (mcp.mobius.waila.api.IWailaDataAccessor): plain state for the mod's code, not the game.
package mcp.mobius.waila.api;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

/** What the player looks at. */
public interface IWailaDataAccessor {
    Block getBlock();

    TileEntity getTileEntity();
}
