package zalrelia.oreshrubs.common.network.packets;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Every message class passed to PacketHandler.registerMessage must implement this; the handler
 * picks the method by side.
 */
public interface PacketBase extends IMessage
{
    /**
     * Will be called on the client.
     */
    public void handleClientMessage(World world, EntityPlayer player);
    
    /**
     * Will be called on the server.
     */
    public void handleServerMessage(World world, EntityPlayer player);
}
