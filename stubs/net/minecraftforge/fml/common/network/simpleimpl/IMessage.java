// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.network.simpleimpl.IMessage): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
