// Stand-in for Minecraft 1.11.2 (net.minecraft.client.renderer.block.statemap.StateMapperBase): plain state for the mod's code, not the game.
package net.minecraft.client.renderer.block.statemap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/**
 * Builds each state of a block by expanding its default state over every allowed value of each
 * property (two properties with 2 and 3 values give 6 states), unlike the game, which takes the
 * block's listed valid states; each state is then mapped to its model location.
 */
public abstract class StateMapperBase implements IStateMapper {
    protected Map<IBlockState, ModelResourceLocation> field_178133_b = new LinkedHashMap<IBlockState, ModelResourceLocation>();

    /** getPropertyString: "name=value" pairs joined by ",", "normal" for a state without properties. */
    public String func_178131_a(Map<IProperty<?>, Comparable<?>> values) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet()) {
            if (builder.length() != 0) {
                builder.append(',');
            }
            builder.append(entry.getKey().getName()).append('=').append(valueName(entry.getKey(), entry.getValue()));
        }
        return builder.length() == 0 ? "normal" : builder.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
        return property.getName((T) value);
    }

    /** putStateModelLocations: maps every state of the block (each combination of its property values). */
    @Override
    public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block) {
        List<IBlockState> states = new ArrayList<IBlockState>();
        states.add(block.func_176223_P());
        for (IProperty<?> property : block.func_176223_P().func_177228_b().keySet()) {
            List<IBlockState> expanded = new ArrayList<IBlockState>();
            for (IBlockState state : states) {
                for (Comparable<?> value : property.getAllowedValues()) {
                    expanded.add(withValue(state, property, value));
                }
            }
            states = expanded;
        }
        for (IBlockState state : states) {
            field_178133_b.put(state, func_178132_a(state));
        }
        return field_178133_b;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> property, Comparable<?> value) {
        return state.func_177226_a(property, (T) value);
    }

    protected abstract ModelResourceLocation func_178132_a(IBlockState state);
}
