// Stand-in for Minecraft 1.11.2 (net.minecraft.block.properties.PropertyDirection): plain state for the mod's code, not the game.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.util.EnumFacing;

/**
 * Equality is by identity in this stub, while Minecraft's property classes compare by name and
 * values; toString also has another form.
 */
public class PropertyDirection implements IProperty<EnumFacing>
{
    private final String name;
    private final List<EnumFacing> values;

    protected PropertyDirection(String name, List<EnumFacing> values)
    {
        this.name = name;
        this.values = values;
    }

    /** A property over the four horizontal facings. */
    public static PropertyDirection horizontal(String name)
    {
        List<EnumFacing> values = new ArrayList<>();
        for (EnumFacing facing : EnumFacing.values())
            if (facing != EnumFacing.UP && facing != EnumFacing.DOWN)
                values.add(facing);
        return new PropertyDirection(name, values);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public Collection<EnumFacing> getAllowedValues()
    {
        return Collections.unmodifiableList(values);
    }

    @Override
    public String getName(EnumFacing value)
    {
        return value.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString()
    {
        return name + values;
    }
}
