/*
 * Builds GenerationSettings from a JSON object, using defaults for absent keys: dimension 0,
 * density 1, heights 1 to 60, vein size 4 and shape NORMAL. Entries in "spawn_biomes" are resolved
 * one at a time, and unknown ones are logged and dropped instead of failing the whole entry. An
 * empty object returns the shared GenerationSettings.EMPTY.
 */
package zalrelia.oreshrubs.common.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.VeinShape;
import zalrelia.oreshrubs.common.helper.JsonHelper;

import net.minecraft.util.JsonUtils;
import net.minecraft.world.biome.Biome;

public class SerializerGenerationSettings implements JsonDeserializer<GenerationSettings> {

    @Override
    public GenerationSettings deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = JsonUtils.func_151210_l(json, "generation settings");

        // Checked first, so an empty object returns EMPTY rather than a new instance built only
        // from defaults.
        if (jsonObject.entrySet().isEmpty()) {
            return GenerationSettings.EMPTY;
        }

        int dimension = JsonUtils.func_151208_a(jsonObject, "dimension", 0);
        int density = JsonUtils.func_151208_a(jsonObject, "density", 1);
        int minGenHeight = JsonUtils.func_151208_a(jsonObject, "min_generation_height", 1);
        int maxGenHeight = JsonUtils.func_151208_a(jsonObject, "max_generation_height", 60);
        int veinSize = JsonUtils.func_151208_a(jsonObject, "vein_size", 4);
        VeinShape veinShape = VeinShape.getFromString(JsonHelper.getString(jsonObject, "vein_shape", "NORMAL"));
        List<Biome> spawnBiomes = new ArrayList<>();

        // A missing "spawn_biomes" key loops over an empty array, which leaves spawnBiomes empty.
        for (JsonElement element : JsonHelper.getJsonArray(jsonObject, "spawn_biomes", new JsonArray())) {
            Biome biome = null;

            try {
                // Each element is resolved on its own with a null fallback, so a bad entry loses
                // only that biome. For example, two entries where one is unknown give a
                // one-element list.
                biome = JsonHelper.getBiome(element, "", null);
            } catch (JsonSyntaxException e) {
                OreShrubs.LOGGER.warn("Found unknown biome while register custom shrub.");
            }

            if (biome != null) {
                spawnBiomes.add(biome);
            }
        }

        return new GenerationSettings(dimension, density, minGenHeight, maxGenHeight, veinSize, veinShape, spawnBiomes);
    }
}
