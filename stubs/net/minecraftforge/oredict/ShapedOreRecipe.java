// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.oredict.ShapedOreRecipe): plain state for the mod's code, not the game.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

/**
 * A shaped recipe whose keys may be stacks (an Item is metadata 0, a Block any metadata) or ore names (any stack
 * registered under the name). Built from the rows (strings, or one String[]), optionally preceded by a Boolean
 * (mirrored), then character/ingredient pairs; a row character with no ingredient is an empty cell.
 */
public class ShapedOreRecipe implements IRecipe {
    protected ItemStack output;
    /** The cells, row by row: an ItemStack, a List of ItemStack (an ore name), or null for an empty cell. */
    protected Object[] input;
    protected int width;
    protected int height;
    protected boolean mirrored = true;

    public ShapedOreRecipe(Block result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapedOreRecipe(Item result, Object... recipe) {
        this(new ItemStack(result), recipe);
    }

    public ShapedOreRecipe(ItemStack result, Object... recipe) {
        output = result.func_77946_l();
        int idx = 0;
        if (recipe[idx] instanceof Boolean) {
            mirrored = (Boolean) recipe[idx++];
        }
        List<String> rows = new ArrayList<String>();
        if (recipe[idx] instanceof String[]) {
            for (String row : (String[]) recipe[idx++]) {
                rows.add(row);
            }
        } else {
            while (recipe[idx] instanceof String) {
                rows.add((String) recipe[idx++]);
            }
        }
        height = rows.size();
        width = rows.get(0).length();
        for (String row : rows) {
            if (row.length() != width) {
                throw new RuntimeException("Invalid shaped ore recipe: rows of different lengths " + rows);
            }
        }
        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (; idx < recipe.length; idx += 2) {
            keys.put((Character) recipe[idx], ingredient(recipe[idx + 1]));
        }
        input = new Object[width * height];
        int cell = 0;
        for (String row : rows) {
            for (char c : row.toCharArray()) {
                input[cell++] = keys.get(c);
            }
        }
    }

    private static Object ingredient(Object in) {
        if (in instanceof ItemStack) {
            return ((ItemStack) in).func_77946_l();
        } else if (in instanceof Item) {
            return new ItemStack((Item) in);
        } else if (in instanceof Block) {
            return new ItemStack((Block) in, 1, OreDictionary.WILDCARD_VALUE);
        } else if (in instanceof String) {
            return OreDictionary.getOres((String) in);
        }
        throw new RuntimeException("Invalid shaped ore recipe ingredient: " + in);
    }

    /** True if the shape, at some offset in the grid, plain or (when mirrored) flipped, matches the grid. */
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        for (int x = 0; x <= inv.func_174922_i() - width; x++) {
            for (int y = 0; y <= inv.func_174923_h() - height; y++) {
                if (checkMatch(inv, x, y, false) || (mirrored && checkMatch(inv, x, y, true))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every grid cell against the shape placed at startX, startY: the shape's cells match, all others are empty. */
    @SuppressWarnings("unchecked")
    protected boolean checkMatch(InventoryCrafting inv, int startX, int startY, boolean mirror) {
        for (int x = 0; x < inv.func_174922_i(); x++) {
            for (int y = 0; y < inv.func_174923_h(); y++) {
                int subX = x - startX;
                int subY = y - startY;
                Object target = null;
                if (subX >= 0 && subY >= 0 && subX < width && subY < height) {
                    target = mirror ? input[width - subX - 1 + subY * width] : input[subX + subY * width];
                }
                ItemStack slot = inv.func_70463_b(x, y);
                if (target instanceof ItemStack) {
                    if (!OreDictionary.itemMatches((ItemStack) target, slot, false)) {
                        return false;
                    }
                } else if (target instanceof List) {
                    boolean matched = false;
                    for (ItemStack option : (List<ItemStack>) target) {
                        matched |= OreDictionary.itemMatches(option, slot, false);
                    }
                    if (!matched) {
                        return false;
                    }
                } else if (!slot.func_190926_b()) {
                    return false;
                }
            }
        }
        return true;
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
