package zalrelia.oreshrubs.common.entity.villager.trade;

import java.util.Random;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * Adds a trade of emeralds with a random loot bag.
 * 
 */
public class RandomLootBagTrade implements EntityVillager.ITradeList {

	@Override
	public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
		LootBagVariant randomVariant = LootBagRegistry.instance().getRandom(random);

		if (randomVariant != LootBagVariants.EMPTY) {
			int rarity = randomVariant.getRarity();
			// The price starts at rarity plus 0..4. For example, rarity 3 gives 3 to 7.
			int price = random.nextInt(5) + rarity;
			ItemStack buyOrSellStack;

			// One time in five the bag is built with true and the price doubles, so 7 becomes 14.
			if (random.nextInt(5) == 0) {
				buyOrSellStack = LootBagHelper.instance().getStackFromVariant(randomVariant, true);
				price *= 2;
			} else {
				buyOrSellStack = LootBagHelper.instance().getStackFromVariant(randomVariant,
						false);
			}

			// Half the time the bag is sold for price doubled again, so 14 becomes 28. Otherwise it
			// is bought at price. Either way the count is capped at 64.
			if (random.nextBoolean()) {
				price *= 2;
				if (price > 64)
					price = 64;
				recipeList.add(new MerchantRecipe(
						new ItemStack(Items.field_151166_bC, price),
						ItemStack.field_190927_a,
						buyOrSellStack, 0, 2));
			} else {
				if (price > 64)
					price = 64;
				recipeList.add(new MerchantRecipe(buyOrSellStack,
						ItemStack.field_190927_a,
						new ItemStack(Items.field_151166_bC, price), 0, 2));
			}
		}
	}
}
