package zalrelia.lib.common.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;

/**
 * Plain and sneaking right-clicks arrive separately. TileEntityBase gives both empty bodies, so
 * subclasses override only what they handle.
 */
public interface IWrenchable {

    /**
     * Is called when the Player right-clicks a Wrenchable Block with the Wrench
     *
     * @param player EntityPlayer clicking with the wrench on the block
     * @param side EnumFacing from the side the player clicked with the wrench
     */
    void handleWrenchRightClick(EntityPlayer player, EnumFacing side);

    /**
     * Is called when the Player sneak right-clicks a Wrenchable Block with the Wrench
     *
     * @param player EntityPlayer Sneak right-clicking with the wrench on the block
     * @param side EnumFacing from the side the player clicked with the wrench
     */
    void handleWrenchSneakRightClick(EntityPlayer player, EnumFacing side);
}
