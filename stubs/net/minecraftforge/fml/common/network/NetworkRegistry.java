// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.network.NetworkRegistry): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();
    /** The channels by name, and the GUI handler of each mod (by mod id). */
    public final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
    public final Map<String, IGuiHandler> guiHandlers = new LinkedHashMap<String, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) {
            throw new RuntimeException("Channel " + name + " already exists");
        }
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    /** Keeps the handler for the mod (its instance or its id); an unknown mod object means the mod being loaded. */
    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        String modId = Loader.findModId(mod);
        guiHandlers.put(modId != null ? modId : Loader.activeModId(), handler);
    }

    /** The GUI handler the mod (its instance or its id) registered, or null; EntityPlayer.openGui asks it. */
    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(Loader.findModId(mod));
    }

    public static class TargetPoint {
        public TargetPoint(int dimension, double x, double y, double z, double range) {
        }
    }
}
