// Stand-in for Waila 1.8 (mcp.mobius.waila.api.IWailaDataProvider): plain state for the mod's code, not the game.
package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface IWailaDataProvider {
    /** The body lines: currenttip holds the lines so far; returns the lines to show. */
    List<String> getWailaBody(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config);
}
