// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One channel. Client and server run in this one process, so a message sent is encoded into a ByteBuf (its
 * discriminator byte, then toBytes), decoded on the receiving side (fromBytes of a new message) and handed to the
 * handler registered for that side, with a MessageContext of that side. Nothing arrives on a side without a
 * handler for the message (on a dedicated server no client is connected).
 */
public class SimpleNetworkWrapper {
    public static class Registration {
        public final int discriminator;
        public final Class<? extends IMessage> type;
        public final Side side;
        public final IMessageHandler<IMessage, ? extends IMessage> handler;

        Registration(int discriminator, Class<? extends IMessage> type, Side side, IMessageHandler<IMessage, ? extends IMessage> handler) {
            this.discriminator = discriminator;
            this.type = type;
            this.side = side;
            this.handler = handler;
        }
    }

    public final String channelName;
    public final List<Registration> registrations = new ArrayList<Registration>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    /** Registers the handler that receives messages of the type on the given side. */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type,
            int discriminator, Side side) {
        registrations.add(new Registration((byte) discriminator, type, side, (IMessageHandler<IMessage, ? extends IMessage>) handler));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, null);
    }

    public void sendToAll(IMessage message) {
        deliver(message, Side.CLIENT, null);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        deliver(message, Side.CLIENT, null);
    }

    public void sendToDimension(IMessage message, int dimensionId) {
        deliver(message, Side.CLIENT, null);
    }

    /** Sends to the server; the context has no player connection (none is kept in this process). */
    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER, null);
    }

    private void deliver(IMessage message, Side to, NetHandlerPlayServer connection) {
        Registration sent = null;
        for (Registration registration : registrations) {
            if (registration.side == to && registration.type == message.getClass()) {
                sent = registration;
            }
        }
        if (sent == null) {
            return;
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(sent.discriminator);
        message.toBytes(buf);
        FMLCommonHandler.instance().runAs(to, () -> receive(buf, to, connection));
    }

    private void receive(ByteBuf buf, Side side, NetHandlerPlayServer connection) {
        byte discriminator = buf.readByte();
        for (Registration registration : registrations) {
            if (registration.side == side && registration.discriminator == discriminator) {
                IMessage message;
                try {
                    message = registration.type.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Message " + registration.type.getName() + " needs a public no-argument constructor", e);
                }
                message.fromBytes(buf);
                IMessage reply = registration.handler.onMessage(message, new MessageContext(connection, side));
                if (reply != null) {
                    deliver(reply, side == Side.CLIENT ? Side.SERVER : Side.CLIENT, connection);
                }
                return;
            }
        }
    }
}
