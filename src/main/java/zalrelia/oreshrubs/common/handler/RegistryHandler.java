/*
 * Registers the mod's blocks and items in Forge registries and assigns item models. Each register
 * method calls its registry's init and then registers every entry in that registry's static lists;
 * registerItemModels turns an Item or Block plus variant names into model locations.
 */
package zalrelia.oreshrubs.common.handler;

import java.util.List;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.common.block.BlockBase;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.item.ItemBase;
import zalrelia.oreshrubs.common.item.ItemBlockMod;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * All methods are static, as the annotation-based event registration requires.
 */
// Not an event subscriber: CommonProxy.onPreInit registers blocks and items, ClientProxy the models.
public class RegistryHandler {
    /**
     * Blockstate file used as the inventory model of each BlockOreShrub registered without
     * variants.
     */
    public static final ResourceLocation customOreShrubBlockStateFile = new ResourceLocation("oreshrubs:oreshrub");

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        BlockRegistry.init();

        for (BlockBase block : BlockRegistry.allBlocks) {
            event.getRegistry().register(block);
        }
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        ItemRegistry.init();

        // Plain items and item blocks go into the same Item registry, plain items first.
        for (ItemBase item : ItemRegistry.allItems) {
            event.getRegistry().register(item);
        }
        for (ItemBlockMod itemBlock : ItemRegistry.allItemBlocks) {
            event.getRegistry().register(itemBlock);
        }
    }

    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Reads the same static lists as the register methods; only BlockBase and ItemBase entries
        // get models here, not the item blocks.
        for (BlockBase block : BlockRegistry.allBlocks) {
            block.registerItemModels();
        }
        for (ItemBase item : ItemRegistry.allItems) {
            item.registerItemModels();
        }
    }

    public static void registerItemModels(Object object, List<String> variants) {
        Item item;
        // A Block is mapped to its item form; anything else is logged and ignored.
        if (object instanceof Item) {
            item = (Item) object;
        } else if (object instanceof Block) {
            item = Item.func_150898_a((Block) object);
        } else {
            OreShrubs.LOGGER.warn("Tried to register a model for an unsupported Object. (Non Item or Block!)");
            return;
        }

        // Each variant's metadata is its position in the list, e.g. ["_a", "_b"] gives meta 0 and
        // 1; indexOf returns the first match, so a repeated name reuses the earlier meta.
        if (variants.size() > 0) {
            for (String name : variants) {
                if (object instanceof Item) {
                    // Items append the variant to the registry name to form a separate model name,
                    // e.g. "mod:x" + "_a"; blocks keep one model name and use the variant as its
                    // blockstate variant.
                    ModelLoader.setCustomModelResourceLocation(item,
                            variants.indexOf(name), new ModelResourceLocation(item.getRegistryName() + name, "inventory"));
                } else {
                    ModelLoader.setCustomModelResourceLocation(item, variants.indexOf(name), new ModelResourceLocation(item.getRegistryName(), name));
                }
            }
        } else {
            // Without variants only meta 0 gets a model, its inventory variant: ore shrubs share
            // the common file, others use their registry name.
            if (object instanceof BlockOreShrub) {
                ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(customOreShrubBlockStateFile, "inventory"));
            } else {
                ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
            }
        }
    }
}
