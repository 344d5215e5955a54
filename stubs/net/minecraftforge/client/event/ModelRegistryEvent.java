// Stand-in for Forge 1.11.2 (net.minecraftforge.client.event.ModelRegistryEvent): plain state for the mod's code, not the game.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
