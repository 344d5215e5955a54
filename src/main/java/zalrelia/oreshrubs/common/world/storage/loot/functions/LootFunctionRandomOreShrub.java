/*
 * Loot-table function that gives the generated stack a random Ore-Shrub variant from a configured
 * list. It either replaces the stack with a shrub stack of the same count or, when getBerries is
 * set, turns the stack itself into that variant's berries. The nested Serializer always writes and
 * requires the getBerries flag. It stores the list as the oreshrub_types array of prefixed
 * registry names and restores the same variants on read.
 */
package zalrelia.oreshrubs.common.world.storage.loot.functions;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Random;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

/** Random <b>Ore-Shrubs</b> and <b>Berries</b> will be generated with this {@link LootFunction}. */
public class LootFunctionRandomOreShrub extends LootFunction {

	/**
	 * Null when the JSON had no oreshrub_types key; the function then leaves the stack as it is.
	 */
	private final List<OreShrubVariant> oreShrubVariants;
	private final boolean getBerries;

	public LootFunctionRandomOreShrub(LootCondition[] conditionsIn, List<OreShrubVariant> oreShrubVariants, boolean getBerries) {

		super(conditionsIn);
		this.oreShrubVariants = oreShrubVariants;
		this.getBerries = getBerries;
	}

	@Override
	public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {

		// EMPTY means no change. The variant stays EMPTY when the list is null or empty or when
		// the picked variant is disabled, and a disabled pick is not retried with another entry.
		OreShrubVariant variant = OreShrubVariants.EMPTY;

		if (this.oreShrubVariants != null && !this.oreShrubVariants.isEmpty()) {
			OreShrubVariant tmpType = this.oreShrubVariants.get(rand.nextInt(this.oreShrubVariants.size()));
			if (tmpType.getIsEnabled()) variant = tmpType;
		}

		if (variant != OreShrubVariants.EMPTY) {
			// The shrub path builds a new stack and keeps only the count of the incoming one,
			// while the berry path edits the incoming stack in place.
			if (!this.getBerries)
				stack = OreShrubHelper.instance().getShrub(variant, stack.func_190916_E());
			else {
				OreShrubHelper.instance().setVariantToBerries(stack, variant);
			}
		}
		return stack;
	}

	public static class Serializer extends LootFunction.Serializer<LootFunctionRandomOreShrub> {

		public Serializer() {

			super(new ResourceLocation("random_oreshrub"), LootFunctionRandomOreShrub.class);
		}

		public void func_186532_a(JsonObject object, LootFunctionRandomOreShrub functionClazz, JsonSerializationContext serializationContext) {

			// Saves whether berries will be generated or not
			object.add("getBerries", serializationContext.serialize(functionClazz.getBerries));

			if (functionClazz.oreShrubVariants != null && !functionClazz.oreShrubVariants.isEmpty()) {
				JsonArray jsonArray = new JsonArray();

				for (OreShrubVariant oreShrubVariant : functionClazz.oreShrubVariants) {
					if (!oreShrubVariant.getIsEnabled() || oreShrubVariant == OreShrubVariants.EMPTY) throw new IllegalArgumentException(
							"Can't serialize shrub lootbag: " + oreShrubVariant.getRegistryName());
					jsonArray.add(new JsonPrimitive("oreShrubVariant" + oreShrubVariant.getRegistryName()));
				}
				object.add("oreshrub_types", jsonArray);
			}
		}

		public LootFunctionRandomOreShrub func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, LootCondition[] conditionsIn) {

			// If the 'getBerries' field is missing, an exception will be thrown.
			boolean getBerries = JsonUtils.func_151212_i(object, "getBerries");

			List<OreShrubVariant> oreShrubVariants = null;
			if (object.has("oreshrub_types")) {
				oreShrubVariants = Lists.newArrayList();

				for (JsonElement element : JsonUtils.func_151214_t(object, "oreshrub_types")) {
					// Removes one leading oreShrubVariant prefix, so oreShrubVariantX is looked up
					// as X.
					String registryName = JsonUtils.func_151206_a(element, "oreShrubVariant").replaceFirst("^oreShrubVariant", "");

					OreShrubVariant oreShrubVariant = OreShrubRegistry.instance().getFromRegistryName(registryName);

					// Unknown names come back as EMPTY and stop parsing with a syntax error;
					// unlike the writer, the reader does not check whether a variant is enabled.
					if (oreShrubVariant == OreShrubVariants.EMPTY) throw new JsonSyntaxException("Unknown shrub lootbag '" + registryName + "'");
					oreShrubVariants.add(oreShrubVariant);
				}
			}
			return new LootFunctionRandomOreShrub(conditionsIn, oreShrubVariants, getBerries);
		}
	}
}
