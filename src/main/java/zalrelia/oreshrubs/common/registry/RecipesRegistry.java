/*
 * Builds the mod's crafting recipes at startup from the two variant registries and the Configs
 * flags. registerAllRecipes first tells Forge's RecipeSorter where the two custom recipe classes
 * sort. It then adds berry recipes for each enabled shrub variant, then fixed item recipes gated
 * by config flags, then loot bag recipes unless loot bags are disabled. Berry output recipes
 * depend on crafting results already resolved by OreShrubRegistry.validateVariants, because an
 * output stack still equal to ItemStack.field_190927_a is skipped.
 */
package zalrelia.oreshrubs.common.registry;

import java.util.List;

import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.OreDictPrefix;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.config.Configs;
import zalrelia.oreshrubs.common.crafting.ShapedNBTRecipe;
import zalrelia.oreshrubs.common.crafting.ShapelessNBTRecipe;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.util.ItemStackUtils;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.RecipeSorter;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class RecipesRegistry
{
    public static void registerAllRecipes()
    {
        // Places the custom shaped and shapeless NBT recipe classes after Forge's ore recipes in
        // RecipeSorter's ordering, each in its matching category.
        RecipeSorter.register("shapedNBTRecipe", ShapedNBTRecipe.class,  RecipeSorter.Category.SHAPED, "after:forge:shapedore");
        RecipeSorter.register("shapelessNBTRecipe", ShapelessNBTRecipe.class,  RecipeSorter.Category.SHAPELESS, "after:forge:shapelessore");

        registerOreBerriesRecipes();
        registerItemRecipes();
        // Loot bag recipes are skipped entirely when Configs.disableLootBags is set.
        if (!Configs.disableLootBags) registerLootBagRecipes();
    }
    
    private static void registerLootBagRecipes()
    {
        // Only enabled bag variants whose crafting-core stack is not ItemStack.field_190927_a get
        // any recipe, including the advanced one.
        for (LootBagVariant variant : LootBagRegistry.instance().getAll())
        {
            if (variant.getIsEnabled())
            {
                ItemStack craftingCoreItem = variant.getCraftingCoreItemStack();
                
                if (craftingCoreItem != ItemStack.field_190927_a)
                {
                    GameRegistry.addRecipe(new ShapedNBTRecipe(
                            LootBagHelper.instance().getStackFromVariant(variant, false), 
                            " C ", // C is the crafting-core item.
                            "BEB", // E is an empty bag.
                            " B ", // B is a random berry.
                            'E',
                            ItemRegistry.itemEmptyBag,
                            'B',
                            ItemRegistry.itemRandomBerries,
                            'C',
                            craftingCoreItem
                            ));
                    
                    // The advanced bag is crafted from four normal bags of the same variant, so it
                    // is reachable only through the normal recipe above.
                    if (variant.hasAdvancedVariant())
                    {
                        ItemStack advancedBag = LootBagHelper.instance().getStackFromVariant(variant, true);
                        
                        GameRegistry.addRecipe(new ShapedNBTRecipe(
                                advancedBag,
                                " B ", // B is a normal lootbag of the same variant.
                                "BPB", // P is a book.
                                " B ",
                                'P',
                                Items.field_151122_aG,
                                'B',
                                LootBagHelper.instance().getStackFromVariant(variant, false)
                                ));
                    }
                }
            }
        }
    }

    /**
     * Foreach OreShrubVariants.
     */
    private static void registerOreBerriesRecipes()
    {
        // Every enabled variant gets the two berry compression recipes at the end. Output, custom
        // and ore recipes are added only when the variant's crafting result resolved to a real
        // stack.
        for (OreShrubVariant variant : OreShrubRegistry.instance().getAll())
        {
            if (variant.getIsEnabled())
            {
                CraftingResult craftingResult = variant.getCraftingResult();
                ItemStack outputStack = craftingResult.getResultStack();

                // Registers recipe from craftingResult if not empty and would produce an Item
                if (craftingResult != CraftingResult.EMPTY && outputStack != ItemStack.field_190927_a)
                {
                    OreDictPrefix recipe = craftingResult.getOreDictPrefix();
                    String[] customRecipe = craftingResult.getCustomRecipePattern();
                    // Variants with no growth block use Blocks.field_150348_b as the 'S'
                    // ingredient.
                    Block growthBlock = variant.getBlockToGrow() == null ? 
                            Blocks.field_150348_b : 
                            variant.getBlockToGrow().func_177230_c();

                    // Registers prioritized the custom recipe over the OreDictionary recipe
                    if (customRecipe != null && customRecipe.length > 0)
                    {
                        // In both the custom and the prefix pattern, '*' maps to a berry, 'S' to
                        // the growth block and '#' to a compressed berry.
                        GameRegistry.addRecipe(new ShapedNBTRecipe(
                                outputStack, 
                                customRecipe, 
                                '*',
                                OreShrubHelper.instance().getBerries(variant),
                                'S',
                                growthBlock,
                                '#',
                                OreShrubHelper.instance().getCompressedBerries(variant)));
                    }

                    // Registers recipe for the OreDictionary if there is no custom recipe
                    else if (recipe != OreDictPrefix.UNDEFINED)
                    {
                        // The pattern comes from the resolved prefix, which may be NUGGET after
                        // the ingot fallback in OreShrubRegistry.initCraftingResult. An UNDEFINED
                        // prefix with no custom pattern adds no output recipe at all.
                        GameRegistry.addRecipe(new ShapedNBTRecipe(
                                outputStack,
                                recipe.getRecipePattern(),
                                '*',
                                OreShrubHelper.instance().getBerries(variant),
                                'S',
                                growthBlock,
                                '#',
                                OreShrubHelper.instance().getCompressedBerries(variant)));
                    }

                    // Registers the ore-block recipe for the variant
                    if (craftingResult.shouldRegisterOreRecipe() && !craftingResult.getItemName().equals(""))
                    {
                        // Derives the ore name from the item name. For "ingotIron", the INGOT
                        // prefix's name is replaced by the ORE prefix's name, keeping "Iron". For
                        // a name "xyz" with an UNDEFINED prefix, the ORE name is put in front of
                        // "Xyz". A name that already has the ORE prefix gets an empty oreName
                        // instead.
                        OreDictPrefix prefix = OreDictPrefix.getFromOreDictName(craftingResult.getItemName());
                        String oreName;
                        
                        if (prefix == OreDictPrefix.UNDEFINED)
                        {
                            oreName = OreDictPrefix.ORE.getName() + craftingResult.getItemName().substring(0, 1).toUpperCase() + craftingResult.getItemName().substring(1);
                        }
                        else if (prefix != OreDictPrefix.ORE)
                        {
                            oreName = craftingResult.getItemName().replaceFirst(prefix.getName(), OreDictPrefix.ORE.getName());
                        }
                        else
                        {
                            oreName = "";
                        }
                        
                        ItemStack ore = ItemStackUtils.getFromOreDictName(oreName);
                       
                        // The ore recipe is added only when the ore dictionary yields a stack for
                        // the derived name; it uses the growth block and compressed berries.
                        if (ore != ItemStack.field_190927_a)
                        {
                            GameRegistry.addRecipe(new ShapedNBTRecipe(
                                    ore, 
                                    OreDictPrefix.ORE.getRecipePattern(),
                                    'S',
                                    growthBlock,
                                    '#',
                                    OreShrubHelper.instance().getCompressedBerries(variant)));
                        }
                    }
                }

                // Registers the shapeless recipe between OreBerries and CompressedOreBerries
                ItemStack compressedBerries = OreShrubHelper.instance().getCompressedBerries(variant);
                ItemStack normalBerries = OreShrubHelper.instance().getBerries(variant);
                // Four berries make one compressed berry without a shape, and the next recipe
                // turns one compressed berry back into four, so the conversion loses nothing
                // either way.
                GameRegistry.addRecipe(new ShapelessNBTRecipe(
                        compressedBerries,
                        normalBerries,
                        normalBerries,
                        normalBerries,
                        normalBerries
                        ));

                // Registers shapeless variant of the CompressedOreBerries to OreBerries recipe
                ItemStack berries = OreShrubHelper.instance().getBerries(variant, 4);
                GameRegistry.addRecipe(new ShapelessNBTRecipe(
                        berries,
                        OreShrubHelper.instance().getCompressedBerries(variant)
                        ));
            }
        }
    }

    /**
     * Adds fixed item recipes, most of them gated by a Configs flag; the empty bag recipe is
     * always added.
     */
    private static void registerItemRecipes()
    {
        // Shaped ShrubFertilizer Recipes
        if (Configs.enableGrowingPowder)
        {
            // Two fertilizer recipes share one pattern: this one takes the withered shrub block in
            // the 'S' slots, and the next takes ore berries.
            GameRegistry.addRecipe(new ShapedOreRecipe(
                    ItemRegistry.itemShrubFertilizer,
                    "MSM",
                    "SBS",
                    "MSM",
                    'S',
                    BlockRegistry.blockWitheredOreShrub,
                    'M',
                    new ItemStack(Items.field_151100_aR, 1, 15),
                    'B',
                    ItemRegistry.itemEmptyBag
                    ));

            GameRegistry.addRecipe(new ShapedNBTRecipe(
                    ItemRegistry.itemShrubFertilizer,
                    "MSM",
                    "SBS",
                    "MSM",
                    'S',
                    ItemRegistry.itemOreBerries,
                    'M',
                    new ItemStack(Items.field_151100_aR, 1, 15),
                    'B',
                    ItemRegistry.itemEmptyBag
                    ));
        }

        // ItemEmptyBag
        GameRegistry.addRecipe(new ShapedOreRecipe(
                ItemRegistry.itemEmptyBag,
                " S ",
                "L L",
                " L ",
                'S',
                Items.field_151007_F,
                'L',
                Items.field_151116_aA
                ));

        // Experience bottle Recipe using Experience OreShrubs.
        if (OreShrubVariants.EXPERIENCE.getIsEnabled() && Configs.enableExperienceBottleRecipe)
        {
            ItemStack potionBottle = new ItemStack(Items.field_151068_bn);
            potionBottle = PotionUtils.func_185188_a(potionBottle, PotionTypes.field_185230_b);

            // The 'W' ingredient is a bottle passed through PotionUtils.func_185188_a with
            // PotionTypes.field_185230_b. The recipe also requires the EXPERIENCE variant to be
            // enabled, since its berries fill the 'B' slots.
            GameRegistry.addRecipe(new ShapedNBTRecipe(
                    Items.field_151062_by,
                    "B B",
                    " W ",
                    "   ",
                    'B',
                    OreShrubHelper.instance().getBerries(OreShrubVariants.EXPERIENCE),
                    'W',
                    potionBottle
                    ));
        }

        if (Configs.enableShrubTrapRecipe)
        {
            // The corner ingredient depends on Configs.enableForgottenShrineGeneration: random
            // berries when it is on, experience berries otherwise.
            ItemStack stack = Configs.enableForgottenShrineGeneration ? 
                    new ItemStack(ItemRegistry.itemRandomBerries) : 
                        OreShrubHelper.instance().getBerries(OreShrubVariants.EXPERIENCE);

            // Using OreDictionary.WILDCARD_VALUE as the meta lets any metadata of field_151144_bL
            // fill the 'W' slot.
            GameRegistry.addRecipe(new ShapedNBTRecipe(
                    BlockRegistry.blockShrubTrap,
                    "RPR",
                    "PWP",
                    "SSS",
                    'S',
                    BlockRegistry.blockWitheredOreShrub,
                    'P',
                    Items.field_179562_cC,
                    'R',
                    stack,
                    'W',
                    new ItemStack(Items.field_151144_bL, 1, OreDictionary.WILDCARD_VALUE)
                    ));
        }

        if (Configs.enableShrubTrapWitherProofRecipe)
        {
            // The centre ingredient is a finished shrub trap, so this recipe builds on one already
            // crafted.
            GameRegistry.addRecipe(new ShapedOreRecipe(
                    BlockRegistry.blockShrubTrapWitherProof,
                    "OWO",
                    "WTW",
                    "OWO",
                    'T',
                    BlockRegistry.blockShrubTrap,
                    'W',
                    new ItemStack(Items.field_151144_bL, 1, 1),
                    'O',
                    Blocks.field_150343_Z
                    ));
        }

        // Recipe for extra Ingot of Yellorium
        if (OreShrubVariants.URANIUM.getIsEnabled() && Configs.enableExtraYellorumRecipe)
        {
            // Checks that the ore name exists and that its list is non-empty before taking the
            // first entry as the output.
            if (OreDictionary.doesOreNameExist("ingotYellorium"))
            {
                List<ItemStack> allIngots = OreDictionary.getOres("ingotYellorium");
                if (allIngots.size() > 0)
                {
                    // Eight uranium berries surround 'C', which is passed as the ore-dictionary
                    // name string "ingotGraphite" rather than as a stack.
                    GameRegistry.addRecipe(new ShapedNBTRecipe(
                            allIngots.get(0),
                            "BBB",
                            "BCB",
                            "BBB",
                            'B',
                            OreShrubHelper.instance().getBerries(OreShrubVariants.URANIUM),
                            'C',
                            "ingotGraphite"
                            ));
                }
            }
        }
    }
}
