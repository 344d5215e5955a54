// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.eventhandler.GenericEvent): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.eventhandler;

/** An event about one type; subscribers declaring Event<T> only get the events of that T. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Class<T> getGenericType() {
        return type;
    }
}
