// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.WorldInfo): plain state for the mod's code, not the game.
package net.minecraft.world.storage;

public class WorldInfo
{
    private final String worldName;

    public WorldInfo(String worldName)
    {
        this.worldName = worldName;
    }

    public String func_76065_j()
    {
        return worldName;
    }
}
