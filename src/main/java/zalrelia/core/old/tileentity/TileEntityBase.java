/*
 * Base for tile entities that tick and accept wrench clicks: the final tick method drops unwanted
 * ticks and passes the rest to onTileEntityUpdate, while the other hooks do nothing until a
 * subclass overrides them.
 */
package zalrelia.core.old.tileentity;

import zalrelia.core.wrench.IWrenchable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntityBase extends TileEntity implements ITickable, IWrenchable {

    /**
     * Final, so subclasses put their per-tick work in onTileEntityUpdate and cannot skip the guard
     * below.
     */
    @Override
    public final void func_73660_a() {
        // Only tick on the server, in loaded chunks and while still valid
        if (field_145850_b.field_72995_K || !field_145850_b.func_175667_e(field_174879_c) || this.func_145837_r())
            return;

        // Exceptions from subclass logic are printed and swallowed, so the next tick still runs.
        try {
            onTileEntityUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onTileEntityUpdate() {
    }

    public void onTileEntityRemove() {
    }

    /**
     * True only if the world still maps this position to this same object and the player's squared
     * distance to the block centre is at most 64, i.e. within 8 blocks.
     */
    public boolean isUsableByPlayer(EntityPlayer entityplayer) {
        return field_145850_b.func_175625_s(field_174879_c) == this && entityplayer.func_70092_e(
                (double) field_174879_c.func_177958_n() + 0.5D, (double) field_174879_c.func_177956_o() + 0.5D,
                (double) field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public boolean shouldRefresh(World worldIn, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return super.shouldRefresh(worldIn, pos, oldState, newState);
    }

    @Override
    public void handleWrenchRightClick(EntityPlayer player, EnumFacing facing) {

    }

    @Override
    public void handleWrenchSneakRightClick(EntityPlayer player, EnumFacing facing) {

    }
}
