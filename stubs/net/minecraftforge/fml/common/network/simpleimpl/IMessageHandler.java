// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    /** Handles a message that arrived; a non-null reply is sent back to the sender. */
    REPLY onMessage(REQ message, MessageContext ctx);
}
