/*
 * Reads typed members from Gson objects, with fallbacks. getString and getJsonArray return the
 * fallback when the member is absent and throw JsonSyntaxException when it has the wrong shape.
 * getItem, getBlock and getBiome get a name through JsonUtils.func_151206_a and treat a
 * JsonSyntaxException from it as absence. They then look the name up in the matching Forge
 * registry and throw when it is not registered.
 */
package zalrelia.core.helper;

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

public class JsonHelper
{
    public static String getString(JsonObject jsonObject, String memberName, String fallback)
    {
        if (jsonObject.has(memberName))
        {
            // Numbers and booleans are primitives too, so 5 returns "5"; an explicit JSON null
            // counts as present but is not primitive, so it throws.
            if (jsonObject.get(memberName).isJsonPrimitive())
            {
                return jsonObject.get(memberName).getAsString();
            }

            else
            {
                throw new JsonSyntaxException("Expected to find a String for member: " + memberName);
            }
        }
        else
        {
            return fallback;
        }
    }

    public static JsonArray getJsonArray(JsonObject jsonObject, String memberName, JsonArray fallback)
    {
        if (jsonObject.has(memberName))
        {
            // An explicit JSON null member also throws here rather than falling back.
            if (jsonObject.get(memberName).isJsonArray())
            {
                return jsonObject.get(memberName).getAsJsonArray();
            }

            else
            {
                throw new JsonSyntaxException("Expected to find a Array for member: " + memberName);
            }
        }
        else
        {
            return fallback;
        }
    }
    
    public static Item getItem(JsonElement jsonElement, String memberName, Item fallback)
    {
        String s = null;
        
        // Any JsonSyntaxException leaves s null, so the fallback is returned instead of an error.
        try
        {
            s = JsonUtils.func_151206_a(jsonElement, memberName);
        }
        
        catch(JsonSyntaxException ex)
        {
            
        }
        
        if(s != null)
        {
            // A name without a namespace resolves under "minecraft", e.g. "stick" becomes
            // minecraft:stick; an unregistered name throws rather than falling back.
            ResourceLocation res = new ResourceLocation(s);
            
            if(ForgeRegistries.ITEMS.containsKey(res))
            {
                return ForgeRegistries.ITEMS.getValue(res);
            }
            
            else
            {
                throw new JsonSyntaxException("Expected to find a Item for member: " + memberName);
            }
        }
        
        return fallback;
    }
    
    public static Block getBlock(JsonElement jsonElement, String memberName, Block fallback)
    {
        String s = null;
        
        try
        {
            s = JsonUtils.func_151206_a(jsonElement, memberName);
        }
        
        catch(JsonSyntaxException ex)
        {
            
        }
        
        if(s != null)
        {
            // Same flow as getItem, against the block registry.
            ResourceLocation res = new ResourceLocation(s);
            
            if(ForgeRegistries.BLOCKS.containsKey(res))
            {
                return ForgeRegistries.BLOCKS.getValue(res);
            }
            
            else
            {
                throw new JsonSyntaxException("Expected to find a Block for member: " + memberName);
            }
        }
        
        return fallback;
    }
    
    public static Biome getBiome(JsonElement jsonElement, String memberName, Biome fallback)
    {
        String s = null;
        
        try
        {
            s = JsonUtils.func_151206_a(jsonElement, memberName);
        }
        
        catch(JsonSyntaxException ex)
        {
            
        }
        
        if(s != null)
        {
            // Same flow as getItem, against the biome registry.
            ResourceLocation res = new ResourceLocation(s);
            
            if(ForgeRegistries.BIOMES.containsKey(res))
            {
                return ForgeRegistries.BIOMES.getValue(res);
            }
            
            else
            {
                throw new JsonSyntaxException("Expected to find a Biome for member: " + memberName);
            }
        }
        
        return fallback;
    }
}
