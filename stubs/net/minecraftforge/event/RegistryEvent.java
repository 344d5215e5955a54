// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.event.RegistryEvent): plain state for the mod's code, not the game.
package net.minecraftforge.event;

import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.fml.common.registry.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
    public RegistryEvent(Class<T> type) {
        super(type);
    }

    /** Posted once per registry before pre-init, so subscribers register their entries. */
    public static class Register<T> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(Class<T> type, IForgeRegistry<T> registry) {
            super(type);
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}
