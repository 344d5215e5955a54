/*
 * Loot-table function that turns the generated stack into a random ore shrub variant, either as a
 * new shrub stack or as berries, together with its JSON serializer. func_186553_a draws one entry
 * of oreShrubVariants and keeps it only if it is enabled and can generate shrubs. getBerries then
 * chooses between building a new shrub stack through OreShrubHelper and setting the berries
 * variant on the incoming stack. The Serializer stores getBerries and the variants, each prefixed
 * with "oreShrubVariant", under oreshrub_types, and restores them through OreShrubRegistry.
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

public class RandomOreShrub extends LootFunction {

    private final List<OreShrubVariant> oreShrubVariants;
    /**
     * When true, the function changes the variant of the incoming stack instead of replacing it
     * with a shrub stack.
     */
    private final boolean getBerries;

    public RandomOreShrub(LootCondition[] conditionsIn, List<OreShrubVariant> oreShrubVariants, boolean getBerries) {
        super(conditionsIn);
        this.oreShrubVariants = oreShrubVariants;
        this.getBerries = getBerries;
    }

    @Override public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        OreShrubVariant oreShrubVariant = null;
        if (this.oreShrubVariants != null && !this.oreShrubVariants.isEmpty()) {
            // Only one draw is made: if the drawn variant fails the check below, the stack is
            // returned unchanged instead of drawing again. With two variants of which one is
            // disabled, about half the rolls change nothing.
            OreShrubVariant tmpType = this.oreShrubVariants.get(rand.nextInt(this.oreShrubVariants.size()));
            if (tmpType.getIsEnabled() && tmpType.canGenerateShrubs())
                oreShrubVariant = tmpType;
        }

        if (oreShrubVariant != null) {
            if (!this.getBerries) {
                // A new stack from OreShrubHelper replaces the incoming one, and the old stack's
                // field_77994_a is passed along as the second argument.
                stack = OreShrubHelper.instance().getShrub(oreShrubVariant, stack.field_77994_a);
            } else {
                // On this branch the incoming stack itself is modified and then returned.
                OreShrubHelper.instance().setVariantToBerries(stack, oreShrubVariant);
            }
        }

        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<RandomOreShrub> {

        public Serializer() {
            super(new ResourceLocation("random_oreshrub"), RandomOreShrub.class);
        }

        @Override public void func_186532_a(JsonObject object, RandomOreShrub functionClazz,
                                             JsonSerializationContext serializationContext) {
            // getBerries is written on every call, unlike oreshrub_types, which is skipped for a
            // null or empty list.
            object.add("getBerries", serializationContext.serialize(functionClazz.getBerries));

            if (functionClazz.oreShrubVariants != null && !functionClazz.oreShrubVariants.isEmpty()) {
                JsonArray jsonArray = new JsonArray();

                for (OreShrubVariant oreShrubVariant : functionClazz.oreShrubVariants) {
                    // A disabled or EMPTY variant throws instead of being skipped, so a function
                    // holding one cannot be written out.
                    if (oreShrubVariant.getIsEnabled() && oreShrubVariant != OreShrubVariants.EMPTY)
                        jsonArray.add(new JsonPrimitive("oreShrubVariant"
                                                                + oreShrubVariant.getRegistryName()));
                    else throw new IllegalArgumentException("Can't serialize shrub variant: " +
                                                                    oreShrubVariant.getRegistryName());
                }

                object.add("oreshrub_types", jsonArray);
            }
        }

        @Override public RandomOreShrub func_186530_b(JsonObject object, JsonDeserializationContext
                                                                                 deserializationContext, LootCondition[]
                                                                                                                 conditionsIn) {
            boolean getBerries = JsonUtils.func_151212_i(object, "getBerries");
            List<OreShrubVariant> oreShrubVariants = null;

            if (object.has("oreshrub_types")) {
                oreShrubVariants = Lists.newArrayList();

                for (JsonElement element : JsonUtils.func_151214_t(object, "oreshrub_types")) {
                    // Only a leading "oreShrubVariant" is removed, mirroring the prefix added on
                    // writing; the match is case-sensitive, so a lowercase prefix would stay in
                    // the name.
                    String registryName = JsonUtils.func_151206_a(element, "oreShrubVariant").replaceFirst("^oreShrubVariant", "");
                    OreShrubVariant oreShrubVariant = OreShrubRegistry.instance().getFromRegistryName(registryName);

                    // EMPTY marks a name the registry could not match, and it aborts
                    // deserialization with a JsonSyntaxException.
                    if (oreShrubVariant == OreShrubVariants.EMPTY) {
                        throw new JsonSyntaxException("Unknown shrub variant '" + registryName + "'");
                    }

                    oreShrubVariants.add(oreShrubVariant);
                }
            }

            // Without oreshrub_types the list stays null, and func_186553_a then returns every
            // stack unchanged whatever getBerries says.
            return new RandomOreShrub(conditionsIn, oreShrubVariants, getBerries);
        }

    }

    // No registration: CommonProxy registers LootFunctionRandomOreShrub as "random_oreshrub" in pre-init.

}
