// Stand-in for Minecraft 1.11.2 (net.minecraft.client.settings.GameSettings): plain state for the mod's code, not the game.
package net.minecraft.client.settings;

public class GameSettings {
    /** fancyGraphics, on by default as in the game. */
    public boolean field_74347_j = true;
    /** keyBindings, including those added by ClientRegistry. */
    public KeyBinding[] field_74324_K = new KeyBinding[0];
}
