// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.common.MinecraftForge): plain state for the mod's code, not the game.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}
