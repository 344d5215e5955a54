// Stand-in for Waila 1.8 (mcp.mobius.waila.api.IWailaConfigHandler): plain state for the mod's code, not the game.
package mcp.mobius.waila.api;

public interface IWailaConfigHandler {
    /** The setting's value, or defaultValue for a key never added. */
    boolean getConfig(String key, boolean defaultValue);

    /** The setting's value, false for a key never added. */
    boolean getConfig(String key);
}
