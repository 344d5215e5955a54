// Stand-in for Minecraft 1.11.2 (net.minecraft.block.SoundType): plain state for the mod's code, not the game.
package net.minecraft.block;

public class SoundType
{
    public static final SoundType field_185852_e = new SoundType();
}
