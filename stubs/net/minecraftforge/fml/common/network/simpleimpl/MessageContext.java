// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.network.simpleimpl.MessageContext): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    /** The side that received the message. */
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(NetHandlerPlayServer serverHandler, Side side) {
        this.serverHandler = serverHandler;
        this.side = side;
    }

    /** The connection of the player who sent a message to the server (null for messages to the client). */
    public NetHandlerPlayServer getServerHandler() {
        return serverHandler;
    }
}
