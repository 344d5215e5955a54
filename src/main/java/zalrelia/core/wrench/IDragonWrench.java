/*
 * Wrench item contract: canUseWrench decides whether a wrench may act on a block face, and
 * onWrenchUsed runs after use.
 */
package zalrelia.core.wrench;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public interface IDragonWrench {

    boolean canUseWrench(ItemStack wrench, EntityPlayer player, BlockPos pos, EnumFacing side);

    void onWrenchUsed(ItemStack wrench, EntityPlayer player, BlockPos pos);
}
