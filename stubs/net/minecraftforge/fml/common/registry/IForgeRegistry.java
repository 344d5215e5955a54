// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.registry.IForgeRegistry): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.registry;

import java.util.List;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    List<V> getValues();
}
