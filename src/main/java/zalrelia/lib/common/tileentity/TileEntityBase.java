/*
 * Base tile entity whose final tick method returns early unless three world and tile checks pass,
 * then runs the overridable onTileEntityUpdate and logs, rather than rethrows, any exception it
 * raises. The other hooks do nothing by default, and isUsableByPlayer adds a distance check.
 */
package zalrelia.lib.common.tileentity;

import zalrelia.lib.common.util.CoreUtils;
import zalrelia.lib.common.util.IWrenchable;
import zalrelia.lib.common.util.LibUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntityBase extends TileEntity implements ITickable, IWrenchable {

    public final void func_73660_a() {
        if (this.field_145850_b.field_72995_K || !this.field_145850_b.func_175667_e(field_174879_c) || this.func_145837_r()) {
            return;
        }

        // Catching here means a failing subclass update is logged with its class, position and
        // world name, and the tick still returns normally.
        try {
            onTileEntityUpdate();
        } catch (Exception e) {
            LibUtils.LIB_LOGGER.warn(String.format("The TileEntity '%s' at position '%s' in world '%s' failed a update tick!", this.getClass().getSimpleName(), CoreUtils.getBlockPosAsString(field_174879_c), field_145850_b.func_72912_H().func_76065_j()));
            e.printStackTrace();
        }
    }

    protected void onTileEntityUpdate() {
    }

    public void onTileEntityRemove() {
    }

    public boolean isUsableByPlayer(EntityPlayer player) {
        // True only while this object is still the tile stored at its position and the player's
        // distance measure to the block centre (each coordinate plus 0.5) is at most 64.
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && player.func_70092_e((double) this.field_174879_c.func_177958_n() + 0.5D, (double) this.field_174879_c.func_177956_o() + 0.5D, (double) this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return super.shouldRefresh(world, pos, oldState, newState);
    }

    @Override
    public void handleWrenchRightClick(EntityPlayer player, EnumFacing side) {
    }

    @Override
    public void handleWrenchSneakRightClick(EntityPlayer player, EnumFacing side) {
    }
}
