// Stand-in for Waila 1.8 (mcp.mobius.waila.api.IWailaRegistrar): plain state for the mod's code, not the game.
package mcp.mobius.waila.api;

public interface IWailaRegistrar {
    /** A toggle shown under the mod's name in Waila's settings. */
    void addConfig(String modName, String key, boolean defaultValue);

    /** The provider adds body lines for blocks or tile entities of this class (or subclasses). */
    void registerBodyProvider(IWailaDataProvider dataProvider, Class<?> block);
}
