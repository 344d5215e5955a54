package zalrelia.lib.common.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

/**
 * Contract for wrench items. canUseWrench gets the clicked side, while onWrenchUsed gets only the
 * stack, player and position.
 */
public interface IDragonWrench {
    /**
     * Returns whether the ItemStack can be used on the targeted block
     *
     * @param stack Item handling with the target block
     * @param player Player wearing the ItemStack and handling with the DragonWrench
     * @param pos BlockPos for which you want to know if the DragonWrench can be used
     * @param side EnumFacing what side the Block from it's Position is targeted
     * @return true if you can use the wrench, otherwise false
     */
    boolean canUseWrench(ItemStack stack, EntityPlayer player, BlockPos pos, EnumFacing side);

    /**
     * Is called when the DragonWrench is successfully used
     *
     * @param stack Item handling with the target block
     * @param player Player wearing the ItemStack and handling with the DragonWrench
     * @param pos BlockPos for which you want to know if the DragonWrench can be used
     */
    void onWrenchUsed(ItemStack stack, EntityPlayer player, BlockPos pos);
}
