package zalrelia.oreshrubs.common.helper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Helper class for reading values from {@link JsonObject}s.
 */
public class JsonHelper {

    /**
     * @param jsonObject The json object.
     * @param memberName The name of the json member.
     * @param fallback Default value.
     * @return The string contained in the json object's member specified by<code>memberName</code>
     * or <code>fallback</code> if no member object with the specified name exists.
     * @throws JsonSyntaxException If no string was found in the member.
     */
    public static String getString(JsonObject jsonObject, String memberName, String fallback) {

        // Any JSON primitive is accepted, so a number or boolean member comes back in its string
        // form. A member holding JSON null is not a primitive and throws.
        if(jsonObject.has(memberName)) {

            if(jsonObject.get(memberName).isJsonPrimitive()) {

                return jsonObject.get(memberName).getAsString();
            }
            else {

                throw new JsonSyntaxException("Expected to find a String for member: " + memberName);
            }
        }
        else return fallback;
    }

    /**
     * @param jsonObject The json object.
     * @param memberName The name of the json member.
     * @param fallback Default value.
     * @return The value contained in the json object's member specified by <code>memberName</code>
     * or <code>fallback</code> no member object with the specified name exists.
     * @throws JsonSyntaxException If no json array was found in the member.
     */
    public static JsonArray getJsonArray(JsonObject jsonObject, String memberName, JsonArray fallback) {

        // The fallback is returned only when the member is absent. A member that is present but is
        // not an array throws.
        if(jsonObject.has(memberName)) {

            if(jsonObject.get(memberName).isJsonArray()) {

                return jsonObject.get(memberName).getAsJsonArray();
            }
            else {

                throw new JsonSyntaxException("Expected to find a Array for member: " + memberName);
            }
        }
        else return fallback;
    }

    /**
     * @param jsonObject The json object.
     * @param memberName The name of the json member.
     * @param fallback Default value.
     * @return The {@link Item} stored in the specified member of the json object with the name <code>memberName</code>.
     * If none exists, <code>fallback</code> is returned.
     * @throws JsonSyntaxException If no item was found in the member.
     */
    public static Item getItem(JsonObject jsonObject, String memberName, Item fallback) {

        // The fallback is used only when the member is absent. A name given but missing from the
        // item registry throws instead of falling back.
        String s = getString(jsonObject, memberName, null);

        if(s != null) {

            // A name without a namespace resolves under "minecraft", so "stone" becomes
            // "minecraft:stone".
            ResourceLocation res = new ResourceLocation(s);

            if(ForgeRegistries.ITEMS.containsKey(res)) {

                return ForgeRegistries.ITEMS.getValue(res);
            }
            else throw new JsonSyntaxException("Expected to find a Item for member: " + memberName);
        }
        else return fallback;
    }

    /**
     * @param jsonObject The json object.
     * @param memberName The name of the json member.
     * @param fallback Default value.
     * @return The {@link Block} stored in the specified member of the json object with the name <code>memberName</code>.
     * If none exists, <code>fallback</code> is returned.
     * @throws JsonSyntaxException If no block was found in the member.
     */
    public static Block getBlock(JsonObject jsonObject, String memberName, Block fallback) {

        // Same rules as getItem, but for the block registry.
        String s = getString(jsonObject, memberName, null);

        if(s != null) {

            ResourceLocation res = new ResourceLocation(s);

            if(ForgeRegistries.BLOCKS.containsKey(res)) {

                return ForgeRegistries.BLOCKS.getValue(res);
            }
            else throw new JsonSyntaxException("Expected to find a Block for member: " + memberName);
        }
        else return fallback;
    }

    /**
     * @param jsonElement The json Element.
     * @param memberName The name of the json member.
     * @param fallback Default value.
     * @return The {@link Biome} stored in the specified member of the json object with the name <code>memberName</code>.
     * If none exists, <code>fallback</code> is returned.
     * @throws JsonSyntaxException If no biome was found in the member.
     */
    public static Biome getBiome(JsonElement jsonElement, String memberName, Biome fallback) {

        // Unlike its siblings, this takes a JsonElement. A failed read here falls back quietly
        // instead of throwing.
        String s = null;

        try {

            s = JsonUtils.func_151206_a(jsonElement, memberName);
        }
        catch(JsonSyntaxException jse) { /* don't care */ }

        if(s != null) {

            ResourceLocation res = new ResourceLocation(s);

            // Only a readable name that the biome registry lacks throws.
            if(ForgeRegistries.BIOMES.containsKey(res)) {

                return ForgeRegistries.BIOMES.getValue(res);
            }
            else throw new JsonSyntaxException("Expected to find a Biome for member: " + memberName);
        }
        else return fallback;
    }
}
