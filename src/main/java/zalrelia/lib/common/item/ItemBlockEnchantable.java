/*
 * Block item whose enchanting rules come from a fixed list of allowed enchantments given at
 * construction; enchantability stays 0, and a book is accepted only for a single-item stack when
 * it carries at least one allowed enchantment.
 */
package zalrelia.lib.common.item;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalrelia.lib.common.block.BlockBase;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

public class ItemBlockEnchantable extends ItemBlockMod {
    private List<Enchantment> allowedEnchantments = new ArrayList<Enchantment>();
    private int enchantability = 0;

    public ItemBlockEnchantable(BlockBase block, Enchantment... allowedEnchantments) {
        super(block);
        this.allowedEnchantments = Lists.newArrayList(allowedEnchantments);
    }

    @Override
    public int func_77619_b() {
        return this.enchantability;
    }

    public boolean isEnchantCompatible(Enchantment enchantment) {
        if (allowedEnchantments.contains(enchantment)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // A stack count other than 1, such as a pile of 2, refuses every book.
        if (stack.field_77994_a != 1) {
            return false;
        }

        // A book without tag data is refused; otherwise one allowed enchantment among several is
        // enough to accept it.
        if (book.func_77942_o()) {
            Map<Enchantment, Integer> allEnchantments = EnchantmentHelper.func_82781_a(book);

            for (Enchantment ench : allEnchantments.keySet()) {
                if (allowedEnchantments.contains(ench)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
