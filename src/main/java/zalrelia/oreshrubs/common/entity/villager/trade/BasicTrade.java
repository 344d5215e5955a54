/*
 * Builds one villager recipe per call from up to two priced input stacks and one priced output
 * stack. Each stack is stored with a PriceInfo range, and the two shorter constructors fill in the
 * Items.field_151166_bC stack on one side plus ItemStack.field_190927_a with a 0..0 range as the
 * second input. setMaxTrades can be chained after construction. func_190888_a then draws a fresh
 * count for each stack from the shared Random and appends a recipe with zero uses and maxTrades as
 * its limit.
 */
package zalrelia.oreshrubs.common.entity.villager.trade;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityVillager.PriceInfo;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

/**
 * A basic trade with buying up to two stacks and selling one.
 * 
 */
public class BasicTrade implements EntityVillager.ITradeList {
	private ItemStack input1;
	private PriceInfo input1Amount;
	private ItemStack input2;
	private PriceInfo input2Amount;
	private ItemStack output;
	private PriceInfo outputAmount;
	/**
	 * Use limit given to each MerchantRecipe; it stays 7 unless setMaxTrades runs before the
	 * recipe is built.
	 */
	private int maxTrades = 7;

	public BasicTrade(ItemStack input1, PriceInfo input1Amount,
			PriceInfo emeraldAmount) {
		this(input1, input1Amount, ItemStack.field_190927_a, new PriceInfo(0,
				0), new ItemStack(Items.field_151166_bC), emeraldAmount);
	}

	public BasicTrade(PriceInfo emeraldAmount, ItemStack output,
			PriceInfo outputAmount) {
		this(new ItemStack(Items.field_151166_bC), emeraldAmount,
				ItemStack.field_190927_a, new PriceInfo(0, 0), output,
				outputAmount);
	}

	public BasicTrade(ItemStack input1, PriceInfo input1Amount,
			ItemStack input2, PriceInfo input2Amount, ItemStack output,
			PriceInfo outputAmount) {
		this.input1 = input1;
		this.input1Amount = input1Amount;
		this.input2 = input2;
		this.input2Amount = input2Amount;
		this.output = output;
		this.outputAmount = outputAmount;
	}

	/**
	 * Returns this so the limit can be set inline where the trade is constructed.
	 */
	public BasicTrade setMaxTrades(int maxTrades) {
		this.maxTrades = maxTrades;
		return this;
	}

	@Override
	public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList,
			Random random) {
		// Counts are drawn from the same Random in the order input1, output, input2, so reordering
		// these steps changes which amounts a given seed produces.
		ItemStack buying1 = this.input1.func_77946_l();
		buying1.func_190920_e(this.input1Amount.func_179412_a(random));

		ItemStack selling = this.output.func_77946_l();
		selling.func_190920_e(this.outputAmount.func_179412_a(random));

		// A second input gets its own count only when it is not that exact
		// ItemStack.field_190927_a instance; the shorter constructors pass that instance, so their
		// trades take the else branch.
		if (this.input2 != ItemStack.field_190927_a) {
			ItemStack buying2 = this.input2.func_77946_l();
			buying2.func_190920_e(this.input2Amount.func_179412_a(random));
			recipeList.add(new MerchantRecipe(buying1, buying2, selling, 0,
					this.maxTrades));
		} else {
			recipeList.add(new MerchantRecipe(buying1, ItemStack.field_190927_a,
					selling, 0, this.maxTrades));
		}
	}
}
