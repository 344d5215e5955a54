// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.relauncher.Side): plain state for the mod's code, not the game.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
