/*
 * Turns a crafting-result JSON object into a CraftingResult, using defaults for absent keys: an
 * empty item name, meta 0, amount 1 and pattern "UNDEFINED". An empty object returns the shared
 * CraftingResult.EMPTY instead of a new instance.
 */
package zalrelia.oreshrubs.common.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.OreDictPrefix;
import zalrelia.oreshrubs.common.helper.JsonHelper;

import net.minecraft.util.JsonUtils;

public class SerializerCraftingResult implements JsonDeserializer<CraftingResult> {

    @Override
    public CraftingResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = JsonUtils.func_151210_l(json, "crafting result");

        // An object that is present but empty, such as "crafting_result": {}, gives the same
        // result as one with no keys at all.
        if (!jsonObject.entrySet().isEmpty()) {

            String itemName = JsonHelper.getString(jsonObject, "item_name", "");
            int itemMeta = JsonUtils.func_151208_a(jsonObject, "item_meta", 0);
            int itemAmount = JsonUtils.func_151208_a(jsonObject, "crafting_amount", 1);
            String recipePattern = JsonHelper.getString(jsonObject, "recipe_pattern", "UNDEFINED");
            JsonArray customRecipeArray = JsonHelper.getJsonArray(jsonObject, "custom_recipe_pattern", new JsonArray());
            // Stays null unless the JSON supplies a non-empty custom pattern array.
            String[] custom_pattern = null;
            // An upper-cased name that matches no OreDictPrefix constant throws
            // IllegalArgumentException, which CustomShrubsManager logs and skips like a malformed
            // file. A missing key is looked up as "UNDEFINED".
            OreDictPrefix pattern = OreDictPrefix.valueOf(recipePattern.toUpperCase());

            // Only a non-empty array is converted into a String[] through the Gson context. An
            // empty or absent array leaves custom_pattern null, not a zero-length array.
            if (customRecipeArray.size() > 0)
                custom_pattern = context.deserialize(customRecipeArray, new TypeToken<String[]>() {
                }.getType());

            return new CraftingResult(itemName, itemMeta, itemAmount, pattern, custom_pattern);
        }
        return CraftingResult.EMPTY;
    }
}
