// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.event.FMLPostInitializationEvent): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
