/*
 * Loot-table function that turns the generated stack into a loot bag of a randomly chosen variant,
 * sometimes an advanced one, together with its JSON serializer. During generation, func_186553_a
 * picks one entry of bagTypes with equal chance, lets LootBagHelper initialize the stack and may
 * then make it advanced. With a null or empty list it returns the stack untouched. The Serializer
 * writes the variants as registry names prefixed with "lootbag" under lootbag_types and reads them
 * back through LootBagRegistry, so both directions must agree on that prefix.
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

public class RandomLootBag extends LootFunction {

    /**
     * Null when the JSON had no lootbag_types key, in which case both generation and serialization
     * skip all variant logic.
     */
    private final List<LootBagVariant> bagTypes;

    public RandomLootBag(LootCondition[] conditionsIn, List<LootBagVariant> bagTypes) {
        super(conditionsIn);
        this.bagTypes = bagTypes;
    }

    @Override public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        if (this.bagTypes != null && !this.bagTypes.isEmpty()) {
            // This is a uniform pick: with three variants, nextInt(3) yields index 0, 1 or 2.
            LootBagVariant bagType = this.bagTypes.get(rand.nextInt(this.bagTypes.size()));
            LootBagHelper.instance().initializeLootBag(stack, bagType);
            // 1 in (rarity * 2) chance to become advanced
            if (rand.nextInt(bagType.getRarity() * 2) == 0) {
                LootBagHelper.instance().makeAdvanced(stack);
            }
        }

        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<RandomLootBag> {

        public Serializer() {
            super(new ResourceLocation("random_lootbag"), RandomLootBag.class);
        }

        @Override public void func_186532_a(JsonObject object, RandomLootBag functionClazz, JsonSerializationContext
                                                                                                    serializationContext) {
            // A null or empty list writes no lootbag_types key, which the reader turns back into a
            // null list.
            if (functionClazz.bagTypes != null && !functionClazz.bagTypes.isEmpty()) {
                JsonArray jsonArray = new JsonArray();

                for (LootBagVariant bagType : functionClazz.bagTypes) {
                    // A disabled or EMPTY variant aborts serialization with an exception instead
                    // of being left out of the array.
                    if (bagType.getIsEnabled() && bagType != LootBagVariants.EMPTY)
                        jsonArray.add(new JsonPrimitive("lootbag"
                                                                + bagType.getRegistryName()));
                    else throw new IllegalArgumentException("Can't serialize loot bag variant: " +
                                                                    bagType.getRegistryName());
                }

                object.add("lootbag_types", jsonArray);
            }
        }

        @Override public RandomLootBag func_186530_b(JsonObject object, JsonDeserializationContext
                                                                                deserializationContext, LootCondition[]
                                                                                                                conditionsIn) {
            List<LootBagVariant> bagTypes = null;

            if (object.has("lootbag_types")) {
                bagTypes = Lists.newArrayList();

                for (JsonElement element : JsonUtils.func_151214_t(object, "lootbag_types")) {
                    // The ^ anchor makes replaceFirst remove only a leading "lootbag", so
                    // lootbagfoo:bar becomes foo:bar, while an element without the prefix passes
                    // through unchanged.
                    String registryName = JsonUtils.func_151206_a(element, "lootbag").replaceFirst("^lootbag", "");
                    LootBagVariant bagType = LootBagRegistry.instance().getFromRegistryName(registryName);

                    // EMPTY marks a name the registry could not match; rejecting it here keeps
                    // EMPTY out of the list the serializer later walks.
                    if (bagType == LootBagVariants.EMPTY) {
                        throw new JsonSyntaxException("Unknown loot bag variant '" + registryName + "'");
                    }

                    bagTypes.add(bagType);
                }
            }

            return new RandomLootBag(conditionsIn, bagTypes);
        }

    }

    // No registration: CommonProxy registers LootFunctionRandomLootBag as "random_lootbag" in pre-init.

}
