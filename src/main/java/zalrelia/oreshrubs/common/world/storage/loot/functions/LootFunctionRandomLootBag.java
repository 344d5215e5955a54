/*
 * Loot-table function that turns the generated stack into a loot bag of one randomly chosen
 * variant from a configured list, sometimes upgraded to its advanced form. The nested Serializer
 * reads that list from the lootbag_types array in a loot table's JSON and writes it back in the
 * same form. When the key is absent the list stays null, and the function then returns the stack
 * unchanged.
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

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;

import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

/**
 * Random <b>Loot Bags</b> will be generated with this {@link LootFunction}.
 */
public class LootFunctionRandomLootBag extends LootFunction {

	/**
	 * Variants to pick from; null when the JSON had no lootbag_types key.
	 */
	private final List<LootBagVariant> bagTypes;

	public LootFunctionRandomLootBag(LootCondition[] conditionsIn, List<LootBagVariant> bagTypes) {

		super(conditionsIn);
		this.bagTypes = bagTypes;
	}

	@Override
	public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {

		if (this.bagTypes != null && !this.bagTypes.isEmpty()) {
			// Each entry is equally likely, so a variant listed twice is twice as likely to be
			// picked; the stack is changed in place and then returned.
			LootBagVariant bagType = this.bagTypes.get(rand.nextInt(this.bagTypes.size()));
			LootBagHelper.instance().initializeLootBag(stack, bagType);

			// Bag of a type with an 'Advanced' version has a 1 in (rarity * 2) chance to be one.
			if (bagType.hasAdvancedVariant() && rand.nextInt(bagType.getRarity() * 2) == 0) LootBagHelper.instance().makeAdvanced(stack);
		}
		return stack;
	}

	public static class Serializer extends LootFunction.Serializer<LootFunctionRandomLootBag> {

		public Serializer() {

			// The function's JSON name has no namespace given, so the default namespace applies.
			super(new ResourceLocation("random_lootbag"), LootFunctionRandomLootBag.class);
		}

		public void func_186532_a(JsonObject object, LootFunctionRandomLootBag functionClazz, JsonSerializationContext serializationContext) {

			if (functionClazz.bagTypes != null && !functionClazz.bagTypes.isEmpty()) {
				JsonArray jsonArray = new JsonArray();

				for (LootBagVariant bagType : functionClazz.bagTypes) {
					// Serialization throws for a disabled variant or for the empty placeholder, so
					// neither is ever written out.
					if (!bagType.getIsEnabled() || bagType == LootBagVariants.EMPTY) throw new IllegalArgumentException("Can't serialize loot bag lootbag: "
							+ bagType.getRegistryName());
					jsonArray.add(new JsonPrimitive("lootbag" + bagType.getRegistryName()));
				}
				object.add("lootbag_types", jsonArray);
			}
		}

		public LootFunctionRandomLootBag func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, LootCondition[] conditionsIn) {

			List<LootBagVariant> bagTypes = null;
			if (object.has("lootbag_types")) {
				bagTypes = Lists.newArrayList();

				for (JsonElement element : JsonUtils.func_151214_t(object, "lootbag_types")) {
					// Strips one leading lootbag prefix added by the writer, so an entry lootbagX
					// is looked up as X; an entry without the prefix is looked up unchanged.
					String registryName = JsonUtils.func_151206_a(element, "lootbag").replaceFirst("^lootbag", "");
					LootBagVariant bagType = LootBagRegistry.instance().getFromRegistryName(registryName);
					// Names the registry does not know come back as EMPTY and stop parsing with a
					// syntax error.
					if (bagType == LootBagVariants.EMPTY) throw new JsonSyntaxException("Unknown loot bag lootbag '" + registryName + "'");
					bagTypes.add(bagType);
				}
			}
			return new LootFunctionRandomLootBag(conditionsIn, bagTypes);
		}
	}
}
