/*
 * Carries a block position and an NBT compound in one packet, to be applied to a tile entity when
 * handled on the client. toBytes and fromBytes write and read the two values in the same order. On
 * the client, the compound goes to handleServerPacket only if the tile entity at pos implements
 * ITileEntitySync. The server handler does nothing.
 */
package zalrelia.oreshrubs.common.network.packets;

import io.netty.buffer.ByteBuf;

import zalrelia.core.util.NetworkUtils;
import zalrelia.oreshrubs.common.tileentity.ITileEntitySync;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;

public class PacketSyncTileEntity implements PacketBase
{
    private BlockPos pos;
    private NBTTagCompound compound;
    
    /**
     * Forge's simple network implementation creates incoming messages through this no-argument
     * constructor and then fills them with fromBytes.
     */
    public PacketSyncTileEntity()
    {
    }
    
    public PacketSyncTileEntity(BlockPos pos, NBTTagCompound tagCompound)
    {
        this.pos = pos;
        this.compound = tagCompound;
    }
    
    @Override
    public void toBytes(ByteBuf buf)
    {
        NetworkUtils.writeBlockPosToBuf(buf, this.pos);
        ByteBufUtils.writeTag(buf, this.compound);
    }
    
    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The read order must match toBytes, position first and then tag; swapping either side
        // would misread the buffer.
        this.pos = NetworkUtils.readBlockPosFromBuf(buf);
        this.compound = ByteBufUtils.readTag(buf);
    }
    
    @Override
    public void handleClientMessage(World world, EntityPlayer player)
    {
        TileEntity tileEntity = world.func_175625_s(this.pos);
        
        // If there is no tile entity at pos, or it is of another type, the instanceof test fails
        // and the data is silently dropped.
        if(tileEntity instanceof ITileEntitySync)
            ((ITileEntitySync) tileEntity).handleServerPacket(this.compound);
    }
    
    @Override
    public void handleServerMessage(World world, EntityPlayer player)
    {
    }
}
