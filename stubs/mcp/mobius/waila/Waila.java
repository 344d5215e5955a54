// Stand-in for Waila 1.8 (mcp.mobius.waila.Waila, its plug-in loading and tooltip body): plain state for the mod's code, not the game.
package mcp.mobius.waila;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mcp.mobius.waila.api.IWailaDataProvider;
import mcp.mobius.waila.api.IWailaPlugin;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Waila {
    private static WailaRegistrar registrar;

    /** Calls register(registrar) of each plug-in, in order, with one registrar that keeps what they add. */
    public static void loadPlugins(List<IWailaPlugin> plugins) {
        WailaRegistrar newRegistrar = new WailaRegistrar();
        for (IWailaPlugin plugin : plugins) {
            plugin.register(newRegistrar);
        }
        registrar = newRegistrar;
    }

    /** The registrar of the last loadPlugins (also the config handler), or null before it. */
    public static WailaRegistrar getRegistrar() {
        return registrar;
    }

    /**
     * The body lines Waila shows while the player looks at the block at pos: every body provider whose
     * class the block or its tile entity is an instance of, in registration order.
     */
    public static List<String> getBody(World world, BlockPos pos, EntityPlayer player) {
        DataAccessor accessor = new DataAccessor(world, pos);
        ItemStack stack = new ItemStack(accessor.getBlock());
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<Class<?>, List<IWailaDataProvider>> entry : registrar.bodyProviders.entrySet()) {
            if (entry.getKey().isInstance(accessor.getBlock()) || entry.getKey().isInstance(accessor.getTileEntity())) {
                for (IWailaDataProvider provider : entry.getValue()) {
                    lines = provider.getWailaBody(stack, lines, accessor, registrar);
                }
            }
        }
        return lines;
    }

    public static void print(PrintStream out) {
        if (registrar == null) {
            out.println("Waila: no plug-ins loaded");
            return;
        }
        out.println("Waila settings: " + registrar.configs.size());
        for (Map.Entry<String, Boolean> config : registrar.configs.entrySet()) {
            out.println("  [" + registrar.configModNames.get(config.getKey()) + "] " + config.getKey() + " = " + config.getValue());
        }
        out.println("Waila body providers: " + registrar.bodyProviders.size());
        for (Map.Entry<Class<?>, List<IWailaDataProvider>> entry : registrar.bodyProviders.entrySet()) {
            for (IWailaDataProvider provider : entry.getValue()) {
                out.println("  " + entry.getKey().getName() + ": " + provider.getClass().getName());
            }
        }
    }
}
