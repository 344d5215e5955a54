// Stand-in for Minecraft 1.11.2 (net.minecraft.block.properties.PropertyInteger): plain state for the mod's code, not the game.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PropertyInteger implements IProperty<Integer>
{
    private final String name;
    private final List<Integer> values = new ArrayList<>();

    /**
     * Minecraft throws when min is below zero or max is not above min; this stub accepts such
     * ranges.
     */
    protected PropertyInteger(String name, int min, int max)
    {
        this.name = name;
        for (int i = min; i <= max; i++)
            values.add(i);
    }

    public static PropertyInteger func_177719_a(String name, int min, int max)
    {
        return new PropertyInteger(name, min, max);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Collection<Integer> getAllowedValues()
    {
        return Collections.unmodifiableList(values);
    }

    @Override
    public String getName(Integer value)
    {
        return value.toString();
    }

    @Override
    public String toString()
    {
        return name + values;
    }
}
