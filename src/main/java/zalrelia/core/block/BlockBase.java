/*
 * Base block whose variant list is empty unless overridden, and whose func_180663_b lets a
 * TileEntityBase found at the position run onTileEntityRemove before the superclass method runs.
 */
package zalrelia.core.block;

import java.util.ArrayList;
import java.util.List;

import zalrelia.core.old.tileentity.TileEntityBase;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockBase extends Block
{
    public BlockBase(Material material)
    {
        super(material);
    }
    
    /**
     * ItemBlockMod reads this list; an empty list gives its item a single form with the plain
     * name.
     */
    public List<String> getVariants()
    {
        return new ArrayList<String>();
    }
    
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tile = worldIn.func_175625_s(pos);
        
        if(tile != null && tile instanceof TileEntityBase)
        {
            ((TileEntityBase) tile).onTileEntityRemove();
        }
       
        super.func_180663_b(worldIn, pos, state);
    }
}
