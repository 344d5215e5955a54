/*
 * Item form of a BlockBase with a set enchantability and a fixed list of allowed enchantments.
 * func_77619_b returns the enchantability and isValidEnchant tests list membership.
 * isBookEnchantable accepts a book only for a stack whose size field is 1 and only when the book
 * holds at least one allowed enchantment.
 */
package zalrelia.core.item;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zalrelia.core.block.BlockBase;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

public class ItemBlockEnchantable extends ItemBlockMod
{
    private List<Enchantment> allowedEnchantments = new ArrayList<Enchantment>();
    /**
     * Stays 0 when the constructor without an enchantability is used.
     */
    private int enchantability = 0;
    
    public ItemBlockEnchantable(BlockBase block, Enchantment... allowedEnchantments)
    {
        this(block, 0, allowedEnchantments);
    }
    
    public ItemBlockEnchantable(BlockBase block, int enchantability, Enchantment... allowedEnchantments)
    {
        super(block);
        this.enchantability = enchantability;
        // Lists.newArrayList copies the given array, so later changes to the caller's array do not
        // reach this list; passing no enchantments allows none.
        this.allowedEnchantments = Lists.newArrayList(allowedEnchantments);
    }
    
    @Override
    public int func_77619_b()
    {
        return this.enchantability;
    }
    
    public boolean isValidEnchant(Enchantment enchantment)
    {
        if(this.allowedEnchantments.contains(enchantment))
        {
            return true;
        }
        
        return false;
    }
    
    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book)
    {
        if(stack.field_77994_a != 1)
        {
            return false;
        }
        
        // Enchantments are read only when book.func_77942_o() holds. One allowed entry is enough,
        // so a book with one allowed and one disallowed enchantment returns true.
        if(book.func_77942_o())
        {
            Map<Enchantment,Integer> allEnchantments = EnchantmentHelper.func_82781_a(book);
            
            for(Enchantment ench : allEnchantments.keySet())
            {
                if(this.allowedEnchantments.contains(ench))
                {
                    return true;
                }
            }
        }
        
        return false;
    }
}
