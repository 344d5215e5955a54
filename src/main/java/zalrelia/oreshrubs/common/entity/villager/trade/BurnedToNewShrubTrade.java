/*
 * Adds a trade that asks for 1..3 blockWitheredOreShrub plus 2..8 itemRandomBerries and gives the
 * shrub stack that OreShrubHelper returns for a variant drawn from OreShrubRegistry.
 */
package zalrelia.oreshrubs.common.entity.villager.trade;

import java.util.Random;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityVillager.PriceInfo;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public class BurnedToNewShrubTrade implements EntityVillager.ITradeList {

	@Override
	public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
		OreShrubVariant randomVariant = OreShrubRegistry.instance().getRandom(random);
		// When the registry returns OreShrubVariants.EMPTY, no recipe is added and the villager
		// gets no trade from this call.
		if(randomVariant != OreShrubVariants.EMPTY) {
			ItemStack burnedShrub = new ItemStack(BlockRegistry.blockWitheredOreShrub);
			burnedShrub.func_190920_e(new PriceInfo(1, 3).func_179412_a(random));

			ItemStack randomBerries = new ItemStack(ItemRegistry.itemRandomBerries);
			randomBerries.func_190920_e(new PriceInfo(2, 8).func_179412_a(random));

			// The recipe starts at zero uses and allows 4; the output count is whatever getShrub
			// returns, because it is not set here.
			recipeList.add(new MerchantRecipe(burnedShrub, randomBerries,
					OreShrubHelper.instance().getShrub(randomVariant), 0, 4));
		}
	}
}
