// Stand-in for Minecraft 1.11.2 (net.minecraft.block.BlockChest): plain state for the mod's code, not the game.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class BlockChest extends Block
{
    public static final IProperty<EnumFacing> field_176459_a = PropertyDirection.horizontal("facing");

    public BlockChest()
    {
        super(Material.field_151575_d);
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, field_176459_a);
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return new TileEntityChest();
    }

    /**
     * Meta here is the facing's position in the allowed-values list, wrapped by floorMod;
     * Minecraft reads it as the facing's index and turns up and down into north.
     */
    @Override
    public IBlockState func_176203_a(int meta)
    {
        List<EnumFacing> facings = new ArrayList<>(field_176459_a.getAllowedValues());
        return func_176223_P().func_177226_a(field_176459_a, facings.get(Math.floorMod(meta, facings.size())));
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        return new ArrayList<>(field_176459_a.getAllowedValues()).indexOf(state.func_177229_b(field_176459_a));
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }
}
