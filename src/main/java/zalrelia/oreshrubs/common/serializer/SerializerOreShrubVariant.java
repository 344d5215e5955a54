/*
 * Maps one custom shrub JSON entry onto an OreShrubVariant. Scalar fields are read with defaults,
 * and colors are parsed from strings. A growth block name becomes that block's default state. The
 * nested "generation_settings" and "crafting_result" objects go back through the Gson context,
 * with their EMPTY instances as defaults when absent. The variant is an anonymous subclass that
 * reports itself as not configurable, completed through chained setters.
 */
package zalrelia.oreshrubs.common.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.JsonHelper;
import zalrelia.oreshrubs.common.util.ParsingUtils;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.JsonUtils;

public class SerializerOreShrubVariant implements JsonDeserializer<OreShrubVariant> {

    @Override
    public OreShrubVariant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = JsonUtils.func_151210_l(json, "custom shrub");

        boolean isEnabled = JsonUtils.func_151209_a(jsonObject, "enabled", false);
        // This is the only key read without a default, so an entry without "registry_name" fails
        // to parse.
        String registryName = JsonUtils.func_151200_h(jsonObject, "registry_name");
        String customDisplayName = JsonHelper.getString(jsonObject, "custom_display_name", null);
        int rarity = JsonUtils.func_151208_a(jsonObject, "rarity", 5);
        // Colors are given as strings such as "0xFFFFFF". That value is passed both as the default
        // string and as the fallback given to the parser.
        int shrubColor = ParsingUtils.parseIntegerFromString(JsonHelper.getString(jsonObject, "shrub_color", "0xFFFFFF"), 0xFFFFFF);
        int berryColor = ParsingUtils.parseIntegerFromString(JsonHelper.getString(jsonObject, "berry_color", "0xFFFFFF"), 0xFFFFFF);
        int growthChance = JsonUtils.func_151208_a(jsonObject, "growth_chance", 20);
        int maxHarvestedBerries = JsonUtils.func_151208_a(jsonObject, "max_harvested_berries", 4);
        int lightLevel = JsonUtils.func_151208_a(jsonObject, "light_level", 0);
        int maxGrowthLight = JsonUtils.func_151208_a(jsonObject, "max_growth_light", 10);
        IBlockState growthBlock = null;
        Block block = JsonHelper.getBlock(jsonObject, "growth_block", null);

        // Without a "growth_block" key, growthBlock stays null and is passed to the variant as
        // null.
        if (block != null)
            growthBlock = block.func_176223_P();

        GenerationSettings generationSettings = JsonUtils.func_188177_a(jsonObject, "generation_settings", GenerationSettings.EMPTY, context, GenerationSettings.class);
        CraftingResult craftingResult = JsonUtils.func_188177_a(jsonObject, "crafting_result", CraftingResult.EMPTY, context, CraftingResult.class);

        // isConfigurable is overridden to return false for every variant built here.
        return new OreShrubVariant(registryName, rarity, growthChance, maxHarvestedBerries, lightLevel, maxGrowthLight, shrubColor, berryColor) {
            @Override
            public boolean isConfigurable() {
                return false;
            }
        }.setCraftingResult(craftingResult)
                .setGenerationSettings(generationSettings)
                .setIsEnabled(isEnabled)
                .setCustomDisplayName(customDisplayName)
                .setGrowthBlock(growthBlock);
    }
}
