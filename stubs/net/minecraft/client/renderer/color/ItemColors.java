// Stand-in for Minecraft 1.11.2 (net.minecraft.client.renderer.color.ItemColors): plain state for the mod's code, not the game.
package net.minecraft.client.renderer.color;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {
    private final Map<Item, IItemColor> handlers = new IdentityHashMap<Item, IItemColor>();

    /** registerItemColorHandler for items. */
    public void func_186730_a(IItemColor handler, Item... items) {
        for (Item item : items) {
            handlers.put(item, handler);
        }
    }

    /** registerItemColorHandler for the items of blocks. */
    public void func_186731_a(IItemColor handler, Block... blocks) {
        for (Block block : blocks) {
            handlers.put(Item.func_150898_a(block), handler);
        }
    }

    /** getColorFromItemstack: the registered handler's colour, -1 when the item has none. */
    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor handler = handlers.get(stack.func_77973_b());
        return handler == null ? -1 : handler.func_186726_a(stack, tintIndex);
    }
}
