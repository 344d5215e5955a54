/*
 * Item form of the mod's blocks. It copies enchantability and a map of enchantments to maximum
 * levels from blocks that implement IEnchantable, and it uses item damage as metadata. An
 * enchanted book can be applied only when it carries at least one allowed enchantment at or below
 * its cap.
 */
package zalrelia.oreshrubs.common.item;

import java.util.HashMap;
import java.util.Map;

import zalrelia.oreshrubs.api.enchanting.IEnchantable;
import zalrelia.oreshrubs.common.block.BlockBase;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * 
 * <p>
 * Every ItemBlock should be an instance of this base class.
 * <p>
 * <i>(at least if you want to do fancy stuff).</i>
 * 
 */
public class ItemBlockMod extends ItemBlock
{

    /**
     * Empty by default, so books never apply to blocks that lack IEnchantable.
     */
    private Map<Enchantment, Integer> allowedEnchantments = new HashMap<>();
    private int enchantability = 0;

    public ItemBlockMod(BlockBase block)
    {
        super(block);

        if (block instanceof IEnchantable)
        {
            this.allowedEnchantments = ((IEnchantable) block).getAllowedEnchantments();
            this.enchantability = ((IEnchantable) block).getEnchantability();
        }
    }

    @Override
    public int func_77647_b(int damage)
    {
        // Passes the damage value through as metadata, so each subtype keeps its own value instead
        // of 0.
        return damage;
    }

    @Override
    public int func_77619_b()
    {
        return this.enchantability;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book)
    {
        // Only a single item with a tagged book qualifies, and one allowed enchantment within its
        // cap is enough even if the book carries others. For example, with a cap of Unbreaking 2,
        // a book with Unbreaking 3 fails, while one with Unbreaking 1 plus any other enchantment
        // passes.
        if ((stack.func_190916_E() == 1) && book.func_77942_o())
        {
            Map<Enchantment, Integer> allEnchantments = EnchantmentHelper.func_82781_a(book);
            for (Enchantment enchantment : allEnchantments.keySet())
            {
                if (this.allowedEnchantments.containsKey(enchantment))
                    if (allEnchantments.get(enchantment) <= this.allowedEnchantments.get(enchantment)) return true;
            }
        }
        return false;
    }

}
