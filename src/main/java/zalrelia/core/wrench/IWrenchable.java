/*
 * Wrench targets, with separate handlers for plain and sneaking right-clicks on a given face.
 */
package zalrelia.core.wrench;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;

public interface IWrenchable {

    void handleWrenchRightClick(EntityPlayer player, EnumFacing facing);

    void handleWrenchSneakRightClick(EntityPlayer player, EnumFacing facing);
}
