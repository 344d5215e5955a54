/*
 * Abstract block base with an empty default variant list; its overridden world hook looks up the
 * tile entity at the position and, if it is a TileEntityBase, calls onTileEntityRemove before
 * handing over to the superclass.
 */
package zalrelia.lib.common.block;

import java.util.ArrayList;
import java.util.List;

import zalrelia.lib.common.tileentity.TileEntityBase;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class BlockBase extends Block {

    public BlockBase(Material material) {
        super(material);
    }

    /**
     * Returns a List of variants to register specials renderers if needed.
     */
    public List<String> getVariants() {
        return new ArrayList<String>();
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        TileEntity tile = worldIn.func_175625_s(pos);

        // Any other tile entity type, or no tile at all, is skipped, and the superclass call still
        // runs afterward.
        if (tile instanceof TileEntityBase) {
            ((TileEntityBase) tile).onTileEntityRemove();
        }

        super.func_180663_b(worldIn, pos, state);
    }
}
