// Stand-in for Minecraft 1.11.2 (net.minecraft.network.NetworkManager): plain state for the mod's code, not the game.
package net.minecraft.network;

/** A connection; this stand-in sends nothing over it. */
public class NetworkManager {
}
