// Stand-in for Minecraft 1.11.2 (net.minecraft.world.WorldServer): plain state for the mod's code, not the game.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.storage.loot.LootTableManager;

/** A server-side world (field_72995_K false) of a server, with its loot tables. */
public class WorldServer extends World
{
    private final MinecraftServer server;
    private final LootTableManager lootTableManager = new LootTableManager();

    public WorldServer(MinecraftServer server, WorldProvider provider, long seed)
    {
        super(provider, seed, false);
        this.server = server;
    }

    public WorldServer(WorldProvider provider, long seed)
    {
        this(new MinecraftServer(), provider, seed);
    }

    public MinecraftServer func_73046_m()
    {
        return server;
    }

    public LootTableManager func_184146_ak()
    {
        return lootTableManager;
    }
}
