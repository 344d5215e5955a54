/*
 * Block item that copies the block's variant names; if there are any, the damage value serves as
 * the variant index, and the int override returns it unchanged instead of 0.
 */
package zalrelia.lib.common.item;

import java.util.ArrayList;
import java.util.List;

import zalrelia.lib.common.block.BlockBase;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockMod extends ItemBlock {
    private List<String> variants = new ArrayList<String>();

    public ItemBlockMod(BlockBase block) {
        super(block);
        if (block.getVariants().size() > 0) {
            this.func_77656_e(0);
            this.func_77627_a(true);
            this.variants = block.getVariants();
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        if (variants.size() > 0) {
            // The suffix is the text after the first '=', so variant "color=red" appends "_red"; a
            // name with no '=' is used whole, and a damage value outside the list throws.
            String variant = variants.get(stack.func_77960_j());
            return super.func_77667_c(stack) + "_" + variant.substring(variant.indexOf("=") + 1);
        }
        return super.func_77667_c(stack);
    }

    @Override
    public int func_77647_b(int damage) {
        return variants.size() > 0 ? damage : 0;
    }
}
