// Stand-in for Forge 1.11.2 (net.minecraftforge.client.model.ModelLoader): plain state for the mod's code, not the game.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public class ModelLoader {
    private static final Map<Item, Map<Integer, ModelResourceLocation>> customModels = new IdentityHashMap<Item, Map<Integer, ModelResourceLocation>>();
    private static final Map<Block, IStateMapper> customStateMappers = new IdentityHashMap<Block, IStateMapper>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        Map<Integer, ModelResourceLocation> byMeta = customModels.get(item);
        if (byMeta == null) {
            customModels.put(item, byMeta = new TreeMap<Integer, ModelResourceLocation>());
        }
        byMeta.put(metadata, model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) {
        customStateMappers.put(block, mapper);
    }

    /** The model set for an item and metadata, or null. */
    public static ModelResourceLocation getCustomModel(Item item, int metadata) {
        Map<Integer, ModelResourceLocation> byMeta = customModels.get(item);
        return byMeta == null ? null : byMeta.get(metadata);
    }

    /** Every item with a model set, with its models by metadata. */
    public static Map<Item, Map<Integer, ModelResourceLocation>> getCustomModels() {
        return Collections.unmodifiableMap(customModels);
    }

    /** The state mapper set for a block, or null. */
    public static IStateMapper getCustomStateMapper(Block block) {
        return customStateMappers.get(block);
    }
}
