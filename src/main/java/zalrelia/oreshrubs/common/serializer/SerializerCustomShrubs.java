/*
 * Reads the top-level custom shrubs object and wraps its variants in a CustomShrubs. The
 * "custom_shrubs" array is deserialized through the Gson context, so each entry is handled by the
 * OreShrubVariant deserializer registered with that context.
 */
package zalrelia.oreshrubs.common.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.config.customshrubs.CustomShrubs;

import net.minecraft.util.JsonUtils;

public class SerializerCustomShrubs implements JsonDeserializer<CustomShrubs> {

    @Override
    public CustomShrubs deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = JsonUtils.func_151210_l(json, "mod shrubs");

        // A non-empty object must hold the array. An empty object yields a CustomShrubs with zero
        // variants.
        if (jsonObject.entrySet().size() > 0) {
            OreShrubVariant[] customShrubs = JsonUtils.func_188174_a(jsonObject, "custom_shrubs", context, OreShrubVariant[].class);

            return new CustomShrubs(customShrubs);
        }
        return new CustomShrubs(new OreShrubVariant[0]);
    }
}
