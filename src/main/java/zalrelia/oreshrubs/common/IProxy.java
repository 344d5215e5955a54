/*
 * Side-specific proxy contract: hooks for the three FML init phases, lookups of the thread and
 * player behind a network message, and client world and player accessors; WrongSideException is
 * the error for a call made on the wrong side.
 */
package zalrelia.oreshrubs.common;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public interface IProxy {

    void onPreInit(FMLPreInitializationEvent e);

    void onInit(FMLInitializationEvent e);

    void onPostInit(FMLPostInitializationEvent e);

    IThreadListener getThreadListener(MessageContext ctx);

    EntityPlayer getPlayer(MessageContext ctx);

    EntityPlayer getClientPlayer();

    WorldClient getClientWorld();

    /**
     * Extends RuntimeException, so interface methods can throw it without declaring it.
     */
    class WrongSideException extends RuntimeException {

        public WrongSideException(String err) {
            super(err);
        }

        public WrongSideException(String err, Throwable throwable) {
            super(err, throwable);
        }
    }
}
