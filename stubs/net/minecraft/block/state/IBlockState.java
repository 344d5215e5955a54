// Stand-in for Minecraft 1.11.2 (net.minecraft.block.state.IBlockState): plain state for the mod's code, not the game.
package net.minecraft.block.state;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

public interface IBlockState
{
    Map<IProperty<?>, Comparable<?>> func_177228_b();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>> IBlockState func_177226_a(IProperty<T> property, T value);

    <T extends Comparable<T>> IBlockState withProperty(IProperty<T> property, T value);

    Block func_177230_c();

    Block getBlock();

    Material func_185904_a();

    Material getMaterial();

    /** Full cube, as the block says (Block.func_149686_d). */
    boolean func_185917_h();
}
