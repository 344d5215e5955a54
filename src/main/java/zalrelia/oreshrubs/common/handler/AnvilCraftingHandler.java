/*
 * Replaces the anvil result when the left item, or the block made from it, is an IEnchantable and
 * the right item carries enchantments. Each enchantment on the right is merged into the left's
 * enchantment map, capped at that enchantment's maximum, and the cost builds up from its rarity
 * and final level. If any enchantment cannot pass, the output becomes ItemStack.field_190927_a
 * instead.
 */
package zalrelia.oreshrubs.common.handler;

import java.util.Map;

import zalrelia.oreshrubs.api.enchanting.IEnchantable;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Handles applying enchantments in an anvil to enchantable Ore Shrubs items and blocks.
 * 
 */
@Mod.EventBusSubscriber
public class AnvilCraftingHandler {

	@SubscribeEvent
	public static void onAnvilUpdate(AnvilUpdateEvent event) {
		if (event.getLeft().func_190926_b() || event.getRight().func_190926_b()) {
			return;
		}

		ItemStack stack = event.getLeft().func_77946_l();
		ItemStack book = event.getRight();
		if (!(stack.func_77973_b() instanceof IEnchantable) && !(Block.func_149634_a(stack.func_77973_b()) instanceof IEnchantable)) {
			return;
		}

		Map<Enchantment, Integer> itemEnchants = EnchantmentHelper.func_82781_a(stack);
		Map<Enchantment, Integer> bookEnchants = EnchantmentHelper.func_82781_a(book);
		// A right item without enchantments keeps the default anvil result, such as a repair.
		if (bookEnchants.isEmpty()) {
			return;
		}
		boolean cantApply = false;
		boolean isValidBook = book.func_77973_b() == Items.field_151134_bR && !Items.field_151134_bR.func_92110_g(book).func_82582_d();
		int cost = 0;

		for (Enchantment enchantment : bookEnchants.keySet()) {
			if (enchantment == null) {
				continue;
			}
			int itemEnchLvl = itemEnchants.getOrDefault(enchantment, 0);
			int bookEnchLvl = bookEnchants.getOrDefault(enchantment, 0);
			// Equal levels rise by one and unequal ones keep the higher: item 2 with book 2 gives
			// 3, item 1 with book 3 gives 3.
			bookEnchLvl = itemEnchLvl == bookEnchLvl ? bookEnchLvl + 1 : Math.max(itemEnchLvl, bookEnchLvl);
			boolean canPass = stack.func_77973_b().isBookEnchantable(stack, book);

			// Each other enchantment on the item that fails func_191560_c against this one blocks
			// it and adds 1 to the cost.
			for (Enchantment itemEnchantment : itemEnchants.keySet()) {
				if (itemEnchantment != enchantment && !enchantment.func_191560_c(itemEnchantment)) {
					canPass = false;
					++cost;
				}
			}

			if (!canPass) {
				cantApply = true;
			}

			if (canPass) {
				if (bookEnchLvl > enchantment.func_77325_b()) {
					bookEnchLvl = enchantment.func_77325_b();
				}

				itemEnchants.put(enchantment, bookEnchLvl);
				int rarityCost = 0;

				switch (enchantment.func_77324_c()) {
				case COMMON:
					rarityCost = 1;
					break;
				case UNCOMMON:
					rarityCost = 2;
					break;
				case RARE:
					rarityCost = 4;
					break;
				case VERY_RARE:
					rarityCost = 8;
					break;
				default:
					break;
				}

				// A RARE enchantment at level 3 adds 4 * 3 = 12, or 2 * 3 = 6 from a valid book.
				if (isValidBook) {
					rarityCost = Math.max(1, rarityCost / 2);
				}

				cost += rarityCost * bookEnchLvl;
			}
		}

		// One blocked enchantment, or a valid book that isBookEnchantable rejects, empties the
		// whole result instead of applying the others.
		if (cantApply || (isValidBook && !stack.func_77973_b().isBookEnchantable(stack, book))) {
			stack = ItemStack.field_190927_a;
		}

		if (!stack.func_190926_b()) {
			event.setCost(cost);
			event.setMaterialCost(1);
			EnchantmentHelper.func_82782_a(itemEnchants, stack);
		}

		// The output is set even when it is empty, so a blocked merge shows no result.
		event.setOutput(stack);
	}
}
