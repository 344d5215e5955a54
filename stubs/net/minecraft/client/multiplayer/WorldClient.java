// Stand-in for Minecraft 1.11.2 (net.minecraft.client.multiplayer.WorldClient): plain state for the mod's code, not the game.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World {
    public WorldClient(WorldProvider provider, long seed) {
        super(provider, seed, true);
    }
}
