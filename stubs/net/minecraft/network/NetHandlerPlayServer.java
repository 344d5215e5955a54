// Stand-in for Minecraft 1.11.2 (net.minecraft.network.NetHandlerPlayServer): plain state for the mod's code, not the game.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** The server side of a player's connection. */
public class NetHandlerPlayServer {
    public EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player) {
        this.field_147369_b = player;
        player.field_71135_a = this;
    }
}
