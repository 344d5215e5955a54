/*
 * Declares the side-specific operations a proxy supplies. Three hooks are named for the pre-init,
 * init and post-init loading stages, and further lookups give the thread listener and player for a
 * network message context, plus the client player and world. WrongSideException is an unchecked
 * error for a call made on a side that cannot serve it.
 */
package zalrelia.oreshrubs.common.util;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public interface IProxy
{
    void onPreInit(FMLPreInitializationEvent event);

    void onInit(FMLInitializationEvent event);

    void onPostInit(FMLPostInitializationEvent event);

    /**
     * Resolves the thread listener belonging to the side that received the message in ctx.
     */
    IThreadListener getThreadListener(MessageContext ctx);

    EntityPlayer getPlayer(MessageContext ctx);

    EntityPlayer getClientPlayer();

    WorldClient getClientWorld();

    class WrongSideException extends RuntimeException
    {
        public WrongSideException(String message)
        {
            super(message);
        }

        public WrongSideException(String message, Throwable cause)
        {
            super(message, cause);
        }
    }
}
