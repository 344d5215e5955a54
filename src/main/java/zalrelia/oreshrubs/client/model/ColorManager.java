/*
 * Tints ore shrub blocks, their item forms, berry items and the loot bag gem by registering color
 * handlers with the client's block and item color registries. registerColorHandler is the single
 * entry point: it registers the block handlers, then the item handlers, and then fills the shared
 * random shrub palette. The handlers run later, at render time, and read colors from the variant
 * of the block or stack, or from the static palette. The item-block handler asks the block color
 * registry for a tint, so items of ore shrubs show the same colors as their placed blocks.
 */
package zalrelia.oreshrubs.client.model;

import java.util.Random;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.block.BlockRandomShrub;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ColorManager {

    /**
     * Pool of berry colors that the random shrub's palette draws from.
     */
    private static final int[] BERRY_COLORS = new int[] { 0x87CF2A, 0x38CA69, 0xCAC638, 0x3AB1CD, 0x3F6FD3, 0x3FD34A,
            0xD3433F, 0xAD33FC8, 0xB751E6 };
    /**
     * One slot per berry tint index of the random shrub, so tints 4 through 23 map to slots 0
     * through 19.
     */
    private static int[] randomShrubBerryColors = new int[20];
    /**
     * Captured when the class loads, so the client instance must already exist at that point.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    /** Registers the block and item color handlers and picks random berry colors for the random shrub. */
    public static void registerColorHandler() {
        BlockColors blockColors = mc.func_184125_al();
        ItemColors itemColors = mc.getItemColors();

        registerBlockColorHandlers(blockColors);
        registerItemColorHandlers(blockColors, itemColors);
        for (int i = 0; i < randomShrubBerryColors.length; i++) {
            // Each slot is drawn independently, so colors can repeat and the pattern changes every
            // time the game starts.
            randomShrubBerryColors[i] = BERRY_COLORS[new Random().nextInt(BERRY_COLORS.length)];
        }
    }

    private static void registerBlockColorHandlers(BlockColors blockColors) {
        // For an enabled variant, tint 0 or 3 gives the shrub color, tints 4 to 23 give the ripe
        // berry color, and any other tint gives white. For example, tint 10 on an enabled shrub
        // returns its ripe berry color.
        IBlockColor customShrubColor = (state, blockAccess, pos, tintIndex) -> {
            if (state.func_177230_c() instanceof BlockOreShrub) {
                if (((BlockOreShrub) state.func_177230_c()).getOreShrubVariant().getIsEnabled()) {
                    if (tintIndex == 3 || tintIndex == 0) {
                        return ((BlockOreShrub) state.func_177230_c()).getOreShrubVariant().getShrubColor();
                    } else if (tintIndex >= 4 && tintIndex <= 23) {
                        return ((BlockOreShrub) state.func_177230_c()).getOreShrubVariant().getRipeBerryColor();
                    }
                } else {
                    // A disabled variant returns this dark color for every tint index, including
                    // the berry tints.
                    return 0x111111; // Black
                }
            }
            return 0xFFFFFF; // White
        };
        IBlockColor randomShrubBerries = (blockState, blockAccess, pos, tintIndex) -> {
            // start at tint index 4 and end at 23, so the tintIndex starts at 0 and ends at
            // 19 with this color array:
            if (blockState.func_177230_c() instanceof BlockRandomShrub) {
                if (tintIndex >= 4 && tintIndex <= 23) {
                    // For example, tint 4 reads slot 0 and tint 23 reads slot 19.
                    return randomShrubBerryColors[tintIndex - 4];
                }
            }
            return 0xFFFFFF; // White
        };
        // Register Color Handlers for all Ore Shrub Blocks
        BlockRegistry.allBlocks.stream().filter(block -> (block instanceof BlockOreShrub))
                .forEach(block -> blockColors.func_186722_a(customShrubColor, block));
        // The random shrub gets its own handler, which colors only its berries from the static
        // palette.
        blockColors.func_186722_a(randomShrubBerries, BlockRegistry.blockRandomShrub);
    }

    private static void registerItemColorHandlers(BlockColors blockColors, ItemColors itemColors) {
        IItemColor customShrubColorItemBlock = (stack, tintIndex) -> {
            // Stack damage is used as block metadata to rebuild the block state that the stack
            // stands for.
            IBlockState state = ((ItemBlock) stack.func_77973_b()).func_179223_d().func_176203_a(stack.func_77960_j());
            // The world and position are passed as null, which works here because the shrub block
            // handler reads only the state and the tint index.
            return blockColors.func_186724_a(state, null, null, tintIndex);
        };
        IItemColor customBerryColor = (stack, tintIndex) -> {
            // Only layer 0 is colored; every other layer, and any disabled variant, stays white.
            if (tintIndex == 0) {
                OreShrubVariant variant = OreShrubHelper.instance().getVariantFromBerries(stack);
                if (variant.getIsEnabled()) {
                    return variant.getBerryColor();
                }
            }
            return 0xFFFFFF; // White
        };
        IItemColor randomBagGem = (stack, tintIndex) -> {
            if (tintIndex == 1) {
                LootBagVariant bagType = LootBagHelper.instance().getVariantFromStack(stack);
                // The empty bag type keeps a white gem.
                if (bagType != LootBagVariants.EMPTY) {
                    return bagType.getGemColor();
                }
            }
            return 0xFFFFFF; // White
        };
        // Register Color Handlers for all ItemBlocks
        BlockRegistry.allBlocks.stream().filter(block -> (block instanceof BlockOreShrub))
                .forEach(block -> itemColors.func_186731_a(customShrubColorItemBlock, block));
        // Register Color Handlers for berry items
        itemColors.func_186730_a(customBerryColor, ItemRegistry.itemOreBerries);
        // Compressed berries share the handler, so they take the same colors as plain berries.
        itemColors.func_186730_a(customBerryColor, ItemRegistry.itemCompressedOreBerries);
        // Register Color Handler for the loot bag item for the gem color
        itemColors.func_186730_a(randomBagGem, ItemRegistry.itemLootBag);
    }
}
