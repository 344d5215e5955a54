/*
 * Creates the mod's blocks with their item forms, registers both with GameRegistry and records
 * them in static lists. init builds one BlockOreShrub per variant that OreShrubRegistry holds at
 * that moment, so variants added later get no block. It then builds the withered shrub, the two
 * traps and the random shrub. Both register overloads give the block the same name handling and
 * the ORESHRUBS creative tab. They also add the block to allBlocks and its item block to
 * ItemRegistry.allItemBlocks. They differ only in whether the caller supplies the item block.
 */
package zalrelia.oreshrubs.common.registry;

import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.common.block.BlockBase;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.block.BlockRandomShrub;
import zalrelia.oreshrubs.common.block.BlockShrubTrap;
import zalrelia.oreshrubs.common.block.BlockWitheredOreShrub;
import zalrelia.oreshrubs.common.item.ItemBlockMod;
import zalrelia.oreshrubs.common.item.ItemBlockOreShrub;
import zalrelia.oreshrubs.common.util.CreativeTab;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class BlockRegistry
{
    /**
     * Filled by both register overloads, so it also contains every entry of allOreShrubs.
     */
    public static List<BlockBase> allBlocks = new ArrayList<BlockBase>();
    public static List<BlockOreShrub> allOreShrubs = new ArrayList<BlockOreShrub>();
    public static BlockWitheredOreShrub blockWitheredOreShrub;
    public static BlockShrubTrap blockShrubTrap, blockShrubTrapWitherProof;
    public static BlockRandomShrub blockRandomShrub;
    
    public static void init()
    {
        // Ore Shrubs
        initOreShrubVariants();
        
        // Other
        blockWitheredOreShrub = register(new BlockWitheredOreShrub(), "oreshrub_withered");
        // The two trap blocks differ only in the boolean passed to BlockShrubTrap.
        blockShrubTrap = register(new BlockShrubTrap(false), "shrubtrap");
        blockShrubTrapWitherProof = register(new BlockShrubTrap(true), "shrubtrap_witherproof");
        blockRandomShrub = register(new BlockRandomShrub(), "oreshrub_random");
    }
    
    private static void initOreShrubVariants()
    {
        OreShrubRegistry.instance().getAll().forEach(variant ->
        {
            BlockOreShrub shrubBlock = new BlockOreShrub(variant);
            // Uses the overload that takes the caller's item block, so shrubs get an
            // ItemBlockOreShrub instead of a plain ItemBlockMod; a variant named "iron" would
            // become "oreshrub_iron".
            allOreShrubs.add(register(shrubBlock, new ItemBlockOreShrub(shrubBlock),
                    "oreshrub_" + variant.getRegistryName()));
        });
    }
    
    private static <T extends BlockBase> T register(T block, String regName)
    {
        block.setRegistryName(regName);
        // Only this name is lower-cased, while the registry name keeps the given case; "Foo" gives
        // "oreshrubs:foo" here but stays "Foo" as the registry name.
        block.func_149663_c("oreshrubs:" + regName.toLowerCase());
        block.func_149647_a(CreativeTab.ORESHRUBS);
        ItemBlockMod itemBlock = (ItemBlockMod) new ItemBlockMod(block).setRegistryName(regName);
        
        GameRegistry.register(block);
        GameRegistry.register(itemBlock);
        
        BlockRegistry.allBlocks.add(block);
        ItemRegistry.allItemBlocks.add(itemBlock);
        return block;
    }
    
    private static <T extends BlockBase, E extends ItemBlockMod> T register(T block, E itemBlock, String name)
    {
        block.setRegistryName(name);
        block.func_149663_c("oreshrubs:" + name.toLowerCase());
        block.func_149647_a(CreativeTab.ORESHRUBS);
        // The value returned by setRegistryName is the one stored in allItemBlocks, while
        // itemBlock itself is what gets registered.
        ItemBlockMod itemBlockMod = (ItemBlockMod) itemBlock.setRegistryName(name);
        
        GameRegistry.register(block);
        GameRegistry.register(itemBlock);
        
        BlockRegistry.allBlocks.add(block);
        ItemRegistry.allItemBlocks.add(itemBlockMod);
        return block;
    }
}
