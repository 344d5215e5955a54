/*
 * Creates the mod's six items in a fixed order and registers each with GameRegistry under a name.
 * It keeps a typed static reference to each item, and every item also goes into allItems.
 * allItemBlocks is not filled here; BlockRegistry's register methods add to it. The static fields
 * stay null until init runs.
 */
package zalrelia.oreshrubs.common.registry;

import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.common.item.ItemBase;
import zalrelia.oreshrubs.common.item.ItemBlockMod;
import zalrelia.oreshrubs.common.item.ItemCompressedOreBerries;
import zalrelia.oreshrubs.common.item.ItemEmptyBag;
import zalrelia.oreshrubs.common.item.ItemLootBag;
import zalrelia.oreshrubs.common.item.ItemOreBerries;
import zalrelia.oreshrubs.common.item.ItemRandomBerries;
import zalrelia.oreshrubs.common.item.ItemShrubFertilizer;
import zalrelia.oreshrubs.common.util.CreativeTab;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemRegistry
{
    public static List<ItemBase> allItems = new ArrayList<>();
    public static List<ItemBlockMod> allItemBlocks = new ArrayList<>();
    public static ItemOreBerries itemOreBerries;
    public static ItemCompressedOreBerries itemCompressedOreBerries;
    public static ItemRandomBerries itemRandomBerries;
    public static ItemLootBag itemLootBag;
    public static ItemShrubFertilizer itemShrubFertilizer;
    public static ItemEmptyBag itemEmptyBag;
    
    public static void init()
    {
        itemOreBerries = register(new ItemOreBerries(), "oreberries");
        itemCompressedOreBerries = register(new ItemCompressedOreBerries(), "compressed_oreberries");
        itemRandomBerries = register(new ItemRandomBerries(), "oreberries_random");
        itemLootBag = register(new ItemLootBag(), "lootbag");
        itemShrubFertilizer = register(new ItemShrubFertilizer(), "shrub_fertilizer");
        // ItemShrubFertilizer builds a stack from itemEmptyBag once it wears out, so that field
        // must already be set before any fertilizer is used.
        itemEmptyBag = register(new ItemEmptyBag(), "empty_bag");
    }
    
    private static <T extends ItemBase> T register(T item, String name)
    {
        item.setRegistryName(name);
        // The name gets the "oreshrubs:" prefix and is lower-cased; the registry name set just
        // above keeps the given case.
        item.func_77655_b("oreshrubs:" + name.toLowerCase());
        item.func_77637_a(CreativeTab.ORESHRUBS);
        GameRegistry.register(item);
        // Only items registered through this method end up here; item blocks are never added.
        allItems.add(item);
        
        return item;
    }
}
