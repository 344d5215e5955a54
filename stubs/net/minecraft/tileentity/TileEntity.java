// Stand-in for Minecraft 1.11.2 (net.minecraft.tileentity.TileEntity): plain state for the mod's code, not the game.
package net.minecraft.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity
{
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    private boolean invalid;

    public void setWorld(World world)
    {
        this.field_145850_b = world;
    }

    public BlockPos func_174877_v()
    {
        return field_174879_c;
    }

    public void setPos(BlockPos pos)
    {
        this.field_174879_c = pos;
    }

    /** Whether the tile was removed from its world. */
    public boolean func_145837_r()
    {
        return invalid;
    }

    public void invalidate()
    {
        invalid = true;
    }

    public void validate()
    {
        invalid = false;
    }

    public void func_145839_a(NBTTagCompound compound)
    {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    /** Forge: reads the tile from NBT (func_145839_a). */
    public void deserializeNBT(NBTTagCompound compound)
    {
        func_145839_a(compound);
    }

    /** The packet sent to clients for this tile; none by default. */
    public SPacketUpdateTileEntity func_189518_D_()
    {
        return null;
    }

    /** Forge: called on the client with the server's update packet. */
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
    {
    }

    /** Forge: whether the world drops this tile when the block state at its position changes. */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
    {
        return getClass().getName().startsWith("net.minecraft.") ? oldState.func_177230_c() != newState.func_177230_c() : oldState != newState;
    }
}
