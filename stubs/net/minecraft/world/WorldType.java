// Stand-in for Minecraft 1.11.2 (net.minecraft.world.WorldType): plain state for the mod's code, not the game.
package net.minecraft.world;

public class WorldType
{
    public static final WorldType DEFAULT = new WorldType("default");
    public static final WorldType FLAT = new WorldType("flat");

    public final String name;

    public WorldType(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
