// Stand-in for Minecraft Forge 1.11.2 (the registry behind net.minecraftforge.fml.common.registry.IForgeRegistry): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Entries by registry name, in registration order. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    /**
     * Entries get no numeric ids here, whereas Forge's registries give each entry an integer id
     * alongside its registry name.
     */
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    public ForgeRegistry(Class<V> type) {
        this.type = type;
    }

    public Class<V> getType() {
        return type;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) {
            throw new IllegalArgumentException("Can't register " + value + " without a registry name");
        }
        if (entries.containsKey(name)) {
            throw new IllegalArgumentException("The name " + name + " is already registered in the " + type.getSimpleName() + " registry");
        }
        entries.put(name, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public List<V> getValues() {
        return new ArrayList<V>(entries.values());
    }
}
