// Stand-in for Minecraft 1.11.2 (net.minecraft.block.SoundType): plain state for the mod's code, not the game.
package net.minecraft.block;

public class SoundType
{
    public static final SoundType field_185852_e = new SoundType("plant", 1.0F, 1.0F);

    public final String name;
    public final float volume;
    public final float pitch;

    public SoundType(String name, float volume, float pitch)
    {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }
}
