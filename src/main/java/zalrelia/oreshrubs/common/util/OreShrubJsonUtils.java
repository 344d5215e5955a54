/*
 * Converts members of Gson-parsed JSON into game objects: arrays of biome ids become registered
 * biomes, and block id strings become block states. Two getters read optional string or array
 * members, returning the caller's fallback when the member is absent and throwing
 * JsonSyntaxException when it is present with the wrong kind.
 */
package zalrelia.oreshrubs.common.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class OreShrubJsonUtils
{
    public static List<Biome> getBiomesFromJsonArray(JsonArray jsonArray, JsonDeserializationContext context)
    {
        List<Biome> biomes = new ArrayList<>();
        // Gson turns the array into strings, and each string is then parsed as an id and looked up
        // in the Forge biome registry.
        List<String> biomeStrings = context.deserialize(jsonArray, new TypeToken<List<String>>(){}.getType());
        if(biomeStrings != null)
        {
            for(String s : biomeStrings)
            {
                ResourceLocation resourceLocation = new ResourceLocation(s);
                // Unregistered ids are skipped without error, so ["minecraft:plains", "x:none"]
                // yields one biome if only the first is registered.
                if(ForgeRegistries.BIOMES.containsKey(resourceLocation))
                {
                    biomes.add(ForgeRegistries.BIOMES.getValue(resourceLocation));
                }
            }
        }
        return biomes;
    }

    public static IBlockState getBlockStateFromString(String s)
    {
        ResourceLocation resourceLocation = new ResourceLocation(s);
        Block block = ForgeRegistries.BLOCKS.getValue(resourceLocation);
        // A null lookup or the excluded Blocks entry both lead to the default state of the fixed
        // block below, so this method never returns null.
        if(block != null && block != Blocks.field_150350_a)
        {
            return block.func_176223_P();
        }
        else{
            return Blocks.field_150348_b.func_176223_P();
        }
    }
    
    public static String getString(JsonObject object, String memberName, String fallback) {
        if (object.has(memberName)) {
            // Numbers and booleans count as primitives too, so {"ore": 5} returns "5".
            if(object.get(memberName).isJsonPrimitive())
            {
                return object.get(memberName).getAsString();
            }
            throw new JsonSyntaxException("Missing " + memberName + ", expected to find a string");
        } 
        else {
            return fallback;
        }
    }
    
    public static JsonArray getJsonArray(JsonObject object, String memberName, JsonArray fallback) {
        if (object.has(memberName)) {
            if(object.get(memberName).isJsonArray())
            {
                return object.get(memberName).getAsJsonArray();
            }
            throw new JsonSyntaxException("Missing " + memberName + ", expected to find an array");
        } 
        else {
            return fallback;
        }
    }
}
