// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.network.IGuiHandler): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    /** The Container to open on the server, or null. */
    Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);

    /** The screen (GuiScreen) to show on the client, or null. */
    Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);
}
