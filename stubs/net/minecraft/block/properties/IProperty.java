// Stand-in for Minecraft 1.11.2 (net.minecraft.block.properties.IProperty): plain state for the mod's code, not the game.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>>
{
    String getName();

    Collection<T> getAllowedValues();

    /** The value as written in state strings ("age=3"). */
    String getName(T value);
}
