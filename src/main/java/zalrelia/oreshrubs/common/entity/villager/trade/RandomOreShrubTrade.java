/*
 * Adds one randomly priced trade in which a villager either buys or sells the berries or shrub of
 * a variant drawn from OreShrubRegistry. The variant, the shrub-or-berry choice, the base price,
 * the stack count and the trade direction are all drawn from the same Random, in that order.
 * Nothing is added when the registry returns OreShrubVariants.EMPTY.
 */
package zalrelia.oreshrubs.common.entity.villager.trade;

import java.util.Random;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityVillager.PriceInfo;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * Adds a trade of emeralds with a random ore berry or shrub.
 * 
 */
public class RandomOreShrubTrade implements EntityVillager.ITradeList {

	@Override
	public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList,
			Random random) {
		OreShrubVariant randomVariant = OreShrubRegistry.instance().getRandom(
				random);

		if (randomVariant != OreShrubVariants.EMPTY) {
			// One time in five the trade uses shrubs. The shrub price is the base price * 4 (4..12) for 1..2
			// shrubs; berries cost 1..3 for 4..8 berries.
			boolean isShrub = (random.nextInt(5) == 0);
			int price = random.nextInt(3) + 1;
			ItemStack buyOrSellStack;

			if (isShrub) {
				buyOrSellStack = OreShrubHelper.instance().getShrub(
						randomVariant);
				buyOrSellStack.func_190920_e(new PriceInfo(1, 2)
						.func_179412_a(random));
				price *= 4;
			} else {
				buyOrSellStack = OreShrubHelper.instance().getBerries(
						randomVariant);
				buyOrSellStack.func_190920_e(new PriceInfo(4, 8)
						.func_179412_a(random));
			}

			// On true the villager sells the stack for the price doubled, so a shrub at base 3
			// costs 3 * 4 * 2 = 24; otherwise the villager buys it.
			if (random.nextBoolean()) {
				price *= 2;
				if (price > 64)
					price = 64;
				recipeList.add(new MerchantRecipe(new ItemStack(
						Items.field_151166_bC, price), buyOrSellStack));
			} else {
				// A bought shrub pays half the shrub price, so base 3 gives 12 / 2 = 6; bought
				// berries pay the plain base of 1..3.
				if (isShrub)
					price = price / 2;
				if (price > 64)
					price = 64;
				recipeList.add(new MerchantRecipe(buyOrSellStack,
						new ItemStack(Items.field_151166_bC, price)));
			}
		}
	}
}
