/*
 * Wraps one Forge SimpleNetworkWrapper channel named "oreshrubs" and routes PacketBase messages to
 * a client or server handler. init must run before registerMessage or any send method, because it
 * creates the static wrapper and the handler objects those calls rely on. registerMessage gives
 * each message class the next ID from a static byte counter. The handlers never answer directly.
 * Instead they queue the packet's handle method on the listener the proxy returns, through
 * func_152344_a.
 */
package zalrelia.oreshrubs.common.network;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.common.network.packets.PacketBase;
import zalrelia.oreshrubs.common.util.MinecraftUtils;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler
{
    /**
     * Static, so every PacketHandler instance shares the one channel, and each call to init
     * replaces it.
     */
    private static SimpleNetworkWrapper networkWrapper;
    /**
     * Static byte counter, advanced once per registered message class.
     */
    private static byte messageID = 0;
    /**
     * Stays null unless MinecraftUtils.isClient() was true during init; registerMessage checks the
     * same condition before using it.
     */
    private ClientHandler clientHandler;
    private ServerHandler serverHandler;
    
    public void init()
    {
        networkWrapper = NetworkRegistry.INSTANCE.newSimpleChannel("oreshrubs");
        
        if(MinecraftUtils.isClient())
            clientHandler = new ClientHandler();
        
        serverHandler = new ServerHandler();
    }
    
    /**
     * Uses one ID per message on every side, so a client and a dedicated server agree on it.
     */
    public void registerMessage(Class<? extends PacketBase> messageClass)
    {
        if(MinecraftUtils.isClient())
            networkWrapper.registerMessage(clientHandler, messageClass, messageID, Side.CLIENT);
        // Only this line post-increments, so the client and server registrations share one ID: the
        // first class gets 0, the second 1, and so on.
        networkWrapper.registerMessage(serverHandler, messageClass, messageID++, Side.SERVER);
    }
    
    /**
     * Sends message to player (will work from Server side).
     */
    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        networkWrapper.sendTo(message, player);
    }
    
    /**
     * Sends message to server (will work from Client side).
     */
    public void sendToServer(IMessage message)
    {
        networkWrapper.sendToServer(message);
    }
    
    /**
     * Forwards dimensionId unchanged to sendToDimension.
     */
    public void sendToDiemension(IMessage message, int dimensionId)
    {
        networkWrapper.sendToDimension(message, dimensionId);
    }
    
    public void sendToAll(IMessage message)
    {
        networkWrapper.sendToAll(message);
    }
    
    public void sendAllAround(IMessage message, NetworkRegistry.TargetPoint targetPoint)
    {
        networkWrapper.sendToAllAround(message, targetPoint);
    }
    
    // Message handler (client)
    private static class ClientHandler implements IMessageHandler<PacketBase, IMessage>
    {
        @Override
        public IMessage onMessage(PacketBase message, MessageContext ctx)
        {
            // Ensure that read of packet is done in main thread
            OreShrubs.proxy.getThreadListener(ctx).func_152344_a(()
                    -> message.handleClientMessage(OreShrubs.proxy.getClientWorld(), OreShrubs.proxy.getClientPlayer()));
            // Returning null means no reply message is sent.
            return null;
        }
    }
    
    // Message handler (server)
    private static class ServerHandler implements IMessageHandler<PacketBase, IMessage>
    {
        @Override
        public IMessage onMessage(PacketBase message, MessageContext ctx)
        {
            // Messages that arrive with any other ctx.side are ignored. The world passed on is the
            // field_70170_p of the same player the proxy returns for ctx.
            if(ctx.side == Side.SERVER)
            {
                // Ensure that read of packet is done in main thread
                OreShrubs.proxy.getThreadListener(ctx).func_152344_a(()
                        -> message.handleServerMessage(OreShrubs.proxy.getPlayer(ctx).field_70170_p, OreShrubs.proxy.getPlayer(ctx)));
            }
            return null;
        }
    }
}
