// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.eventhandler.Event): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }
}
