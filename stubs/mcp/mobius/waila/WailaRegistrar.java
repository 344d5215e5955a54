// Stand-in for Waila 1.8 (its IWailaRegistrar and IWailaConfigHandler): plain state for the mod's code, not the game.
package mcp.mobius.waila;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaRegistrar;

/** What the plug-ins registered: settings (key to value, key to mod name) and body providers by class. */
public class WailaRegistrar implements IWailaRegistrar, IWailaConfigHandler {
    public final Map<String, Boolean> configs = new LinkedHashMap<String, Boolean>();
    public final Map<String, String> configModNames = new LinkedHashMap<String, String>();
    public final Map<Class<?>, List<IWailaDataProvider>> bodyProviders = new LinkedHashMap<Class<?>, List<IWailaDataProvider>>();

    @Override
    public void addConfig(String modName, String key, boolean defaultValue) {
        configModNames.put(key, modName);
        configs.put(key, defaultValue);
    }

    @Override
    public void registerBodyProvider(IWailaDataProvider dataProvider, Class<?> block) {
        List<IWailaDataProvider> providers = bodyProviders.get(block);
        if (providers == null) {
            bodyProviders.put(block, providers = new ArrayList<IWailaDataProvider>());
        }
        providers.add(dataProvider);
    }

    /** Turns a setting on or off, as the player does in Waila's settings screen. */
    public void setConfig(String key, boolean value) {
        configs.put(key, value);
    }

    @Override
    public boolean getConfig(String key, boolean defaultValue) {
        Boolean value = configs.get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public boolean getConfig(String key) {
        return getConfig(key, false);
    }
}
