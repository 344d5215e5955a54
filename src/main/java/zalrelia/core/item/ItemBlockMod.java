/*
 * Item form of a BlockBase. When the block reports variants, a stack's name gets the suffix of the
 * variant at its func_77960_j index and func_77647_b passes damage through; otherwise the plain
 * name and 0 are used.
 */
package zalrelia.core.item;

import java.util.ArrayList;
import java.util.List;

import zalrelia.core.block.BlockBase;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockMod extends ItemBlock
{
    private List<String> variants = new ArrayList<String>();
    
    public ItemBlockMod(BlockBase block)
    {
        super(block);
        
        if(block.getVariants().size() > 0)
        {
            func_77656_e(0);
            func_77627_a(true);
            variants = block.getVariants();
        }
    }
    
    @Override
    public String func_77667_c(ItemStack stack)
    {
        if(variants.size() > 0)
        {
            // The index must be in range or get throws; the suffix is the text after the first
            // "=", e.g. "color=red" adds "_red".
            String s = variants.get(stack.func_77960_j());
            return super.func_77667_c(stack) + "_" + s.substring(s.indexOf("=") + 1);
        }
        
        return super.func_77667_c(stack);
    }
    
    @Override
    public int func_77647_b(int damage)
    {
        return variants.size() > 0 ? damage : 0;
    }
}
