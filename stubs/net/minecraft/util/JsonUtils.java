// Stand-in for Minecraft 1.11.2 (net.minecraft.util.JsonUtils): plain state for the mod's code, not the game.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** Typed reads of JSON members: required ones throw JsonSyntaxException when missing or of the wrong kind. */
public class JsonUtils {
    /**
     * A member set to JSON null counts as absent here, so the fallback readers (func_151209_a,
     * func_151208_a, func_188177_a) return their fallback and the required ones throw "Missing".
     * In the game only an absent member counts as absent: a null member goes on to the type check
     * and throws "Expected ...".
     */
    public static boolean func_151204_g(JsonObject json, String name) {
        return json != null && json.get(name) != null && !json.get(name).isJsonNull();
    }

    private static JsonElement require(JsonObject json, String name, String kind) {
        if (!func_151204_g(json, name))
            throw new JsonSyntaxException("Missing " + name + ", expected to find " + kind);
        return json.get(name);
    }

    private static JsonSyntaxException wrong(String name, String kind, JsonElement json) {
        return new JsonSyntaxException("Expected " + name + " to be " + kind + ", was " + json);
    }

    public static String func_151206_a(JsonElement json, String name) {
        if (json != null && json.isJsonPrimitive())
            return json.getAsString();
        throw wrong(name, "a string", json);
    }

    public static String func_151200_h(JsonObject json, String name) {
        return func_151206_a(require(json, name, "a string"), name);
    }

    public static boolean func_151216_b(JsonElement json, String name) {
        if (json != null && json.isJsonPrimitive())
            return json.getAsBoolean();
        throw wrong(name, "a boolean", json);
    }

    public static boolean func_151212_i(JsonObject json, String name) {
        return func_151216_b(require(json, name, "a boolean"), name);
    }

    public static boolean func_151209_a(JsonObject json, String name, boolean fallback) {
        return func_151204_g(json, name) ? func_151216_b(json.get(name), name) : fallback;
    }

    public static int func_151215_f(JsonElement json, String name) {
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber())
            return json.getAsInt();
        throw wrong(name, "an int", json);
    }

    public static int func_151208_a(JsonObject json, String name, int fallback) {
        return func_151204_g(json, name) ? func_151215_f(json.get(name), name) : fallback;
    }

    public static JsonObject func_151210_l(JsonElement json, String name) {
        if (json != null && json.isJsonObject())
            return json.getAsJsonObject();
        throw wrong(name, "a JsonObject", json);
    }

    public static JsonArray func_151207_m(JsonElement json, String name) {
        if (json != null && json.isJsonArray())
            return json.getAsJsonArray();
        throw wrong(name, "a JsonArray", json);
    }

    public static JsonArray func_151214_t(JsonObject json, String name) {
        return func_151207_m(require(json, name, "a JsonArray"), name);
    }

    public static <T> T func_188174_a(JsonObject json, String name, JsonDeserializationContext context, Class<? extends T> type) {
        return context.deserialize(require(json, name, name), type);
    }

    public static <T> T func_188177_a(JsonObject json, String name, T fallback, JsonDeserializationContext context,
            Class<? extends T> type) {
        return func_151204_g(json, name) ? context.<T>deserialize(json.get(name), type) : fallback;
    }
}
