// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.player.PlayerCapabilities): plain state for the mod's code, not the game.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    /** Creative mode. */
    public boolean field_75098_d;
    /** May change blocks. */
    public boolean field_75099_e = true;
}
