// Stand-in for Minecraft 1.11.2 (net.minecraft.block.state.BlockStateContainer): plain state for the mod's code, not the game.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/** Holds one canonical state per combination of property values, so states compare by identity. */
public class BlockStateContainer
{
    private final Block block;
    private final List<IProperty<?>> properties;
    private final Map<List<Object>, StateImplementation> states = new HashMap<>();
    private final List<IBlockState> validStates = new ArrayList<>();

    /**
     * Properties keep the order given here, with no check of names, duplicates or value counts;
     * Minecraft sorts them by name and rejects bad names and properties with fewer than two
     * values.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties)
    {
        this.block = block;
        this.properties = Arrays.asList(properties.clone());
        build(new ArrayList<>(), 0);
    }

    private void build(List<Object> values, int index)
    {
        if (index == properties.size())
        {
            Map<IProperty<?>, Comparable<?>> map = new LinkedHashMap<>();
            for (int i = 0; i < values.size(); i++)
                map.put(properties.get(i), (Comparable<?>) values.get(i));
            StateImplementation state = new StateImplementation(this, Collections.unmodifiableMap(map));
            states.put(new ArrayList<>(values), state);
            validStates.add(state);
            return;
        }
        for (Object value : properties.get(index).getAllowedValues())
        {
            values.add(value);
            build(values, index + 1);
            values.remove(values.size() - 1);
        }
    }

    /** The state with every property at its first allowed value. */
    public IBlockState func_177621_b()
    {
        return validStates.get(0);
    }

    @Override
    public String toString()
    {
        return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties + "}";
    }

    public static class StateImplementation implements IBlockState
    {
        private final BlockStateContainer container;
        private final Map<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(BlockStateContainer container, Map<IProperty<?>, Comparable<?>> values)
        {
            this.container = container;
            this.values = values;
        }

        @Override
        public Map<IProperty<?>, Comparable<?>> func_177228_b()
        {
            return values;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
        {
            if (!values.containsKey(property))
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container);
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>> IBlockState func_177226_a(IProperty<T> property, T value)
        {
            if (!values.containsKey(property))
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + container);
            if (!property.getAllowedValues().contains(value))
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + container + ", it is not an allowed value");
            List<Object> key = new ArrayList<>();
            for (IProperty<?> p : container.properties)
                key.add(p == property ? value : values.get(p));
            return container.states.get(key);
        }

        @Override
        public <T extends Comparable<T>> IBlockState withProperty(IProperty<T> property, T value)
        {
            return func_177226_a(property, value);
        }

        @Override
        public Block func_177230_c()
        {
            return container.block;
        }

        @Override
        public Block getBlock()
        {
            return container.block;
        }

        /**
         * This reads the block's field directly, so an override of the block's material method is
         * not used; Minecraft asks the block for the state's material.
         */
        @Override
        public Material func_185904_a()
        {
            return container.block.blockMaterial;
        }

        @Override
        public Material getMaterial()
        {
            return container.block.blockMaterial;
        }

        @Override
        public boolean func_185917_h()
        {
            return container.block.func_149686_d(this);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public String toString()
        {
            StringBuilder sb = new StringBuilder(String.valueOf(container.block.getRegistryName()));
            if (!values.isEmpty())
            {
                sb.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
                {
                    if (!first)
                        sb.append(',');
                    first = false;
                    sb.append(e.getKey().getName()).append('=').append(((IProperty) e.getKey()).getName((Comparable) e.getValue()));
                }
                sb.append(']');
            }
            return sb.toString();
        }
    }
}
