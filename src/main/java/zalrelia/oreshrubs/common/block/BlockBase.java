/*
 * An abstract block base that, on removal, calls onTileEntityRemove on any TileEntityBase at its
 * position before the parent removal logic. It registers its item's inventory model at metadata 0
 * under the block's registry name.
 */
package zalrelia.oreshrubs.common.block;

import zalrelia.oreshrubs.client.model.IModelRegister;
import zalrelia.oreshrubs.client.model.ModelRegistryHelper;
import zalrelia.oreshrubs.common.tileentity.TileEntityBase;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockBase extends Block implements IModelRegister
{
    public BlockBase(Material material)
    {
        super(material);
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tile = worldIn.func_175625_s(pos);

        // A null tile or any other tile type fails the instanceof check and is skipped.
        if (tile instanceof TileEntityBase)
        {
            ((TileEntityBase) tile).onTileEntityRemove();
        }

        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public void registerItemModels()
    {
        ModelRegistryHelper.registerItemModelForInventory(Item.func_150898_a(this), 0, this.getRegistryName());
    }
}
