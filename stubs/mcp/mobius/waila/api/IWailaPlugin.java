// Stand-in for Waila 1.8 (mcp.mobius.waila.api.IWailaPlugin): plain state for the mod's code, not the game.
package mcp.mobius.waila.api;

public interface IWailaPlugin {
    void register(IWailaRegistrar registrar);
}
