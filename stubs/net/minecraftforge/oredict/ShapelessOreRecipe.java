// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.oredict.ShapelessOreRecipe): plain state for the mod's code, not the game.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

/** A shapeless recipe whose ingredients may be stacks, items, blocks (metadata 0) or ore names. */
public class ShapelessOreRecipe implements IRecipe {
    protected ItemStack output;
    /** The ingredients: an ItemStack, or a List of ItemStack (an ore name). */
    protected NonNullList<Object> input = NonNullList.func_191196_a();

    public ShapelessOreRecipe(Block result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(Item result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapelessOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        for (Object in : recipe) {
            if (in instanceof ItemStack) {
                input.add(((ItemStack) in).func_77946_l());
            } else if (in instanceof Item) {
                input.add(new ItemStack((Item) in));
            } else if (in instanceof Block) {
                input.add(new ItemStack((Block) in));
            } else if (in instanceof String) {
                input.add(OreDictionary.getOres((String) in));
            } else {
                throw new RuntimeException("Invalid shapeless ore recipe ingredient: " + in);
            }
        }
    }

    /** True if every item in the grid uses up one ingredient and every ingredient is used up. */
    @SuppressWarnings("unchecked")
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        List<Object> required = new ArrayList<Object>(input);
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack slot = inv.func_70301_a(i);
            if (slot.func_190926_b()) {
                continue;
            }
            boolean inRecipe = false;
            for (Iterator<Object> it = required.iterator(); it.hasNext() && !inRecipe;) {
                Object next = it.next();
                if (next instanceof ItemStack) {
                    inRecipe = OreDictionary.itemMatches((ItemStack) next, slot, false);
                } else {
                    for (ItemStack option : (List<ItemStack>) next) {
                        inRecipe |= OreDictionary.itemMatches(option, slot, false);
                    }
                }
                if (inRecipe) {
                    it.remove();
                }
            }
            if (!inRecipe) {
                return false;
            }
        }
        return required.isEmpty();
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return output.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b() {
        return output;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(InventoryCrafting inv) {
        return ForgeHooks.defaultRecipeGetRemainingItems(inv);
    }
}
