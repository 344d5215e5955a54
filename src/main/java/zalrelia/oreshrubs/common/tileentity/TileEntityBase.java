/*
 * Base tile entity that adds a removal hook and a player reach check, and survives state changes
 * within the same block.
 */
package zalrelia.oreshrubs.common.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityBase extends TileEntity {

    /** Executed when the TileEntity is removed */
    public void onTileEntityRemove() {

    }

    public boolean isUsableByPlayer(EntityPlayer player) {

        // The tile entity must still be the one at its position. The player must also be within
        // squared distance 64, which is 8 blocks, of the block centre.
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e((double) this.field_174879_c.func_177958_n() + 0.5D, (double) this.field_174879_c.func_177956_o() + 0.5D, (double) this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // The tile entity is replaced only when the block itself changes, not its state.
        return oldState.func_177230_c() != newState.func_177230_c();
    }
}
