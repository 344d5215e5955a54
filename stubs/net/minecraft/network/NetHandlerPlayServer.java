// Stand-in for Minecraft 1.11.2 (net.minecraft.network.NetHandlerPlayServer): plain state for the mod's code, not the game.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** The server side of a player's connection. */
public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;
}
