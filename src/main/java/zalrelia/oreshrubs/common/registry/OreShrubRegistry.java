/*
 * Holds the ordered list of ore shrub variants and fills it with the built-in set when it is
 * constructed. The constructor stores itself as the shared INSTANCE and runs init, which assigns
 * each OreShrubVariants static field and registers it; instance() builds a registry lazily if none
 * exists yet. register skips names already present, replace swaps an entry by name, and both
 * lookups fall back to OreShrubVariants.EMPTY instead of null. validateVariants resolves each
 * enabled variant's crafting output through ItemStackUtils and disables any variant whose output
 * cannot be found. RecipesRegistry later reads the enabled state and the resolved stacks when it
 * builds recipes.
 */
package zalrelia.oreshrubs.common.registry;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.api.IRegistryName;
import zalrelia.oreshrubs.api.IVariantRegistry;
import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreDictPrefix;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.api.oreshrub.VeinShape;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.util.ItemStackUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class OreShrubRegistry implements IVariantRegistry<OreShrubVariant>
{
    /**
     * Shared registry that instance() returns; every constructor call overwrites it, so a second
     * construction replaces the instance seen everywhere else.
     */
    private static OreShrubRegistry INSTANCE;
    
    /**
     * Keeps insertion order: replace moves an entry to the end, and getRandom draws from this
     * order after filtering out disabled variants.
     */
    private List<OreShrubVariant> oreShrubVariants;
    
    public OreShrubRegistry()
    {
        oreShrubVariants = new ArrayList<OreShrubVariant>();
        INSTANCE = this;
        // init runs only after the list exists and INSTANCE is set, because init calls register,
        // which adds to this list.
        init();
    }
    
    @Override
    public void register(OreShrubVariant variant)
    {
        // Linear scan by registry name, so the first registration of a name wins and any later one
        // is only logged and dropped; use replace to override an entry.
        for (OreShrubVariant oreShrubVariant : oreShrubVariants)
        {
            if (oreShrubVariant.getRegistryName().equals(variant.getRegistryName()))
            {
                OreShrubs.LOGGER.warn("OreShrubVariant with name " + variant.getRegistryName() + " is always registered!");
                return;
            }
        }
        
        oreShrubVariants.add(variant);
    }

    @Override
    public void remove(OreShrubVariant variant)
    {
        // List.remove matches with OreShrubVariant.equals and does no name comparison, unlike
        // register and replace.
        oreShrubVariants.remove(variant);
    }
    
    /**
     * Removes the entry with the same name, then appends, so the variant moves to the end of the
     * list. If no entry has the name it is simply added.
     */
    @Override
    public void replace(OreShrubVariant variant)
    {
        oreShrubVariants.removeIf(oreShrubVariant -> oreShrubVariant.getRegistryName().equals(variant.getRegistryName()));
        oreShrubVariants.add(variant);
    }
    
    @Override
    public OreShrubVariant getFromRegistryName(String registryName)
    {
        for (OreShrubVariant variant : oreShrubVariants)
        {
            // Entries that do not implement IRegistryName are skipped even when their name would
            // match.
            if (variant instanceof IRegistryName)
            {
                if (variant.getRegistryName().equals(registryName))
                {
                    return variant;
                }
            }
        }
        
        // An unknown name returns the disabled EMPTY variant rather than null.
        return OreShrubVariants.EMPTY;
    }
    
    @Override
    public OreShrubVariant getRandom(Random rand)
    {
        // Filters out disabled variants on every call, so each enabled one has an equal chance;
        // for example, with 5 enabled variants nextInt(5) picks each with probability one in five.
        List<OreShrubVariant> variants = getAll().stream().filter(OreShrubVariant::getIsEnabled).collect(Collectors.toList());
        if (!variants.isEmpty())
        {
            return variants.get(rand.nextInt(variants.size()));
        }
        
        // When no variant is enabled, the EMPTY variant is returned instead.
        return OreShrubVariants.EMPTY;
    }
    
    @Override
    public List<OreShrubVariant> getAll()
    {
        // Returns the live backing list, so any change made through it changes the registry
        // itself.
        return oreShrubVariants;
    }
    
    /**
     * Checks the OreShrubVariants if they have CraftingResults which either have an item or a valid OreDictionary entry.
     * All OreShrubVariants which does not have these requirements will be disabled.
     */
    public void validateVariants()
    {
        oreShrubVariants.forEach(variant -> 
        {
            // Disabled variants, and those whose crafting result is CraftingResult.EMPTY, are left
            // untouched; only the remaining ones can be switched off here.
            if (variant.getIsEnabled())
            {
                CraftingResult craftingResult = variant.getCraftingResult();
                
                if (craftingResult != CraftingResult.EMPTY)
                {
                    initCraftingResult(craftingResult);
                    // Compared by identity: if initCraftingResult found nothing, the stack is
                    // still ItemStack.field_190927_a. The variant is then disabled, which also
                    // removes it from getRandom and from recipe registration in RecipesRegistry.
                    if (craftingResult.getResultStack() == ItemStack.field_190927_a)
                    {
                        variant.setIsEnabled(false);
                    }
                }
            }
        });
    }
    
    /**
     * Acts only when the result stack is still ItemStack.field_190927_a. It tries three lookups in
     * order: the item name with its meta, then the matching nugget entry for names with the INGOT
     * prefix, then the name itself as an ore-dictionary entry.
     */
    private void initCraftingResult(CraftingResult result)
    {
        ItemStack resultStack = result.getResultStack();
        String itemName = result.getItemName();
        
        if (resultStack == ItemStack.field_190927_a)
        {
            resultStack = ItemStackUtils.getFromItemName(itemName, 1, result.getItemMeta());
            if (resultStack == ItemStack.field_190927_a)
            {
                // Tries to get a nugget instead of the ingot.
                OreDictPrefix prefix = OreDictPrefix.getFromOreDictName(itemName);
                // A nugget found here wins over the ingot entry. For "ingotCopper", the INGOT
                // prefix's name is replaced by the NUGGET prefix's name, keeping "Copper", and the
                // result's prefix and recipe are switched to NUGGET.
                if (prefix == OreDictPrefix.INGOT) // If INGOT
                {
                    String newName = itemName.replaceFirst(prefix.getName(), OreDictPrefix.NUGGET.getName());
                    resultStack = ItemStackUtils.getFromOreDictName(newName);
                    if (resultStack != ItemStack.field_190927_a)
                    {
                        result.adjustOreDictNameAndRecipe(OreDictPrefix.NUGGET, newName);
                        resultStack.func_190920_e(result.getCraftingAmount());
                        result.setResultStack(resultStack);
                        // Returns early because the amount and the stored stack have already been
                        // set for the nugget, so the shared steps at the end must not run again.
                        return;
                    }
                }
                
                // Reached when the name has no INGOT prefix or no nugget was found; the original
                // name is then looked up as an ore-dictionary entry.
                resultStack = ItemStackUtils.getFromOreDictName(itemName);
                // The prefix is derived from the name only when the result has none yet, so a
                // prefix that was set explicitly is kept.
                if (resultStack != ItemStack.field_190927_a && result.getOreDictPrefix() == OreDictPrefix.UNDEFINED)
                {
                    result.adjustOreDictNameAndRecipe(OreDictPrefix.getFromOreDictName(itemName), itemName);
                }
            }
            
            // Passes getCraftingAmount() to func_190920_e and stores the stack, whichever lookup
            // produced it, including a stack found directly by item name.
            resultStack.func_190920_e(result.getCraftingAmount());
            result.setResultStack(resultStack);
        }
    }
    
    /**
     * Constructs the registry on first use; the constructor also runs init and sets INSTANCE.
     */
    public static OreShrubRegistry instance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new OreShrubRegistry();
        }
        
        return INSTANCE;
    }
    
    public void init()
    {
        // EMPTY is assigned before any registration because getFromRegistryName and getRandom
        // return it as their fallback.
        OreShrubVariants.EMPTY = new OreShrubVariant("empty", 0, 0, 0).setIsEnabled(false);
        
        // Each built-in variant is both stored in its OreShrubVariants field and registered, so
        // other code can reach it by field or by registry name. Recipe code, for example, reads
        // OreShrubVariants.EXPERIENCE and URANIUM directly.
        this.register(OreShrubVariants.IRON = new OreShrubVariant("iron", 6, 11184553, 11184553)
                .setGenerationSettings(new GenerationSettings(0, 1, 60, 4))
                .setCraftingResult(new CraftingResult("ingotIron")));
        
        this.register(OreShrubVariants.GOLD = new OreShrubVariant("gold", 10, 15853079, 15853079)
                .setGenerationSettings(new GenerationSettings(0, 1, 35, 4))
                .setCraftingResult(new CraftingResult("ingotGold")));
        
        // A variant given setGrowthBlock supplies that block as the 'S' ingredient in
        // RecipesRegistry; variants without one fall back to Blocks.field_150348_b there.
        this.register(OreShrubVariants.QUARTZ = new OreShrubVariant("quartz", 6, 13879227, 13879227)
                .setGrowthBlock(Blocks.field_150424_aL.func_176223_P())
                .setGenerationSettings(new GenerationSettings(-1, 1, 1, 128, 4, VeinShape.NORMAL, Lists.newArrayList(Biomes.field_76778_j)))
                .setCraftingResult(new CraftingResult("gemQuartz")));

        // Example on how to create custom OreShrubVariants with custom behaviors
        this.register(OreShrubVariants.EXPERIENCE = new OreShrubVariant("experience", 10, 6880768, 6880768)
        {
            // When playerIn.func_70093_af() is true, the whole stack goes into one orb: a stack of
            // 5 spawns an orb worth 8 × 5 = 40 and returns 5. Otherwise one orb worth 8 spawns and
            // 1 is returned. The orb is placed 0.5 from the player's coordinates on each axis.
            @Override
            public int onConsumeBerries(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand)
            {
                if (playerIn.func_70093_af())
                {
                    worldIn.func_72838_d(new EntityXPOrb(
                            worldIn, 
                            playerIn.field_70165_t + 0.5,
                            playerIn.field_70163_u + 0.5,
                            playerIn.field_70161_v + 0.5,
                            8 * itemStackIn.func_190916_E()
                            ));
                    return itemStackIn.func_190916_E();
                }
                else
                {
                    worldIn.func_72838_d(new EntityXPOrb(
                            worldIn, 
                            playerIn.field_70165_t + 0.5,
                            playerIn.field_70163_u + 0.5,
                            playerIn.field_70161_v + 0.5,
                            8
                            ));
                    return 1;
                }
            }
        }.setCustomDisplayName("oreshrubs:variant.experience").setGenerationSettings(new GenerationSettings(0, 1, 30, 4)).setLightLevel(3));
        
        this.register(OreShrubVariants.COPPER = new OreShrubVariant("copper", 6, 14120228, 14120228)
                .setGenerationSettings(new GenerationSettings(0, 25, 60, 4))
                .setCraftingResult(new CraftingResult("ingotCopper")));
        
        this.register(OreShrubVariants.TIN = new OreShrubVariant("tin", 5, 11642257, 11642257)
                .setGenerationSettings(new GenerationSettings(0, 15, 40, 4))
                .setCraftingResult(new CraftingResult("ingotTin")));
        
        this.register(OreShrubVariants.LEAD = new OreShrubVariant("lead", 8, 3355984, 3355984)
        {
            @Override
            public void onCollide(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
            {
                // Acts only when worldIn.field_72995_K is false, the entity is living, and the
                // block's variant is this very anonymous instance, compared by identity; the
                // effect lasts 60 ticks.
                if (!worldIn.field_72995_K 
                        && entityIn instanceof EntityLivingBase 
                        && state.func_177230_c() instanceof BlockOreShrub
                        && (((BlockOreShrub) state.func_177230_c()).getOreShrubVariant() == this))
                {
                    ((EntityLivingBase) entityIn).func_70690_d(new PotionEffect(MobEffects.field_76436_u, 60));
                }
            }
        }.setGenerationSettings(new GenerationSettings(0, 1, 30, 4)).setCraftingResult(new CraftingResult("ingotLead")));
        
        this.register(OreShrubVariants.ALUMINUM = new OreShrubVariant("aluminum", 8, 13229795, 13229795)
                .setGenerationSettings(new GenerationSettings(0, 25, 60, 4))
                .setCraftingResult(new CraftingResult("ingotAluminum")));
        
        this.register(OreShrubVariants.NICKEL = new OreShrubVariant("nickel", 9, 10197622, 10197622)
                .setGenerationSettings(new GenerationSettings(0, 10, 20, 3))
                .setCraftingResult(new CraftingResult("ingotNickel")));
        
        this.register(OreShrubVariants.SILVER = new OreShrubVariant("silver", 7, 16711422, 16711422)
                .setGenerationSettings(new GenerationSettings(0, 15, 40, 3))
                .setCraftingResult(new CraftingResult("ingotSilver")));
        
        this.register(OreShrubVariants.URANIUM = new OreShrubVariant("uranium", 10, 507925, 507925)
        {
            @Override
            public void onCollide(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
            {
                // Uses the same guard as the lead variant but applies two effects, each lasting 60
                // ticks.
                if (!worldIn.field_72995_K 
                        && entityIn instanceof EntityLivingBase 
                        && state.func_177230_c() instanceof BlockOreShrub
                        && (((BlockOreShrub) state.func_177230_c()).getOreShrubVariant() == this))
                {
                    ((EntityLivingBase) entityIn).func_70690_d(new PotionEffect(MobEffects.field_76437_t, 60));
                    ((EntityLivingBase) entityIn).func_70690_d(new PotionEffect(MobEffects.field_76438_s, 60));
                }
            }
        }.setGenerationSettings(new GenerationSettings(0, 30, 60, 4)).setCraftingResult(new CraftingResult("ingotUranium")).setLightLevel(3));
        
        this.register(OreShrubVariants.DRACONIUM = new OreShrubVariant("draconium", 25, 7026600, 7026600)
                .setGrowthBlock(Blocks.field_150377_bs.func_176223_P())
                .setGenerationSettings(new GenerationSettings(1, 1, 1, 128, 3, VeinShape.PILLAR_DOWN, Lists.newArrayList(Biomes.field_76779_k)))
                .setCraftingResult(new CraftingResult("ingotDraconium"))
                .setGrowthChance(30));
        
        this.register(OreShrubVariants.COBALT = new OreShrubVariant("cobalt", 20, 938421, 938421)
                .setGrowthBlock(Blocks.field_150424_aL.func_176223_P())
                .setGenerationSettings(new GenerationSettings(-1, 1, 30, 128, 4, VeinShape.NORMAL, Lists.newArrayList(Biomes.field_76778_j)))
                .setCraftingResult(new CraftingResult("ingotCobalt")));
        
        this.register(OreShrubVariants.ARDITE = new OreShrubVariant("ardite", 20, 11675671, 11675671)
                .setGrowthBlock(Blocks.field_150424_aL.func_176223_P())
                .setGenerationSettings(new GenerationSettings(-1, 1, 30, 128, 4, VeinShape.NORMAL, Lists.newArrayList(Biomes.field_76778_j)))
                .setCraftingResult(new CraftingResult("ingotArdite")));
        
        this.register(OreShrubVariants.BLACK_QUARTZ = new OreShrubVariant("quartzBlack", 10, 1973790, 1973790)
                .setGenerationSettings(new GenerationSettings(0, 1, 60, 4))
                .setCraftingResult(new CraftingResult("gemQuartzBlack")));
        
        this.register(OreShrubVariants.DARK_GEM = new OreShrubVariant("dark", 7, 2236962, 2236962)
                .setGenerationSettings(new GenerationSettings(0, 6, 66, 2, VeinShape.PILLAR_UP))
                .setCraftingResult(new CraftingResult("gemDark")));
        
        // In RecipesRegistry a custom pattern takes priority over the prefix recipe, and '#'
        // stands for compressed berries there, so this pattern uses three of them.
        this.register(OreShrubVariants.CERTUS_QUARTZ = new OreShrubVariant("certusQuartz", 7, 13822196, 13822196)
                .setGenerationSettings(new GenerationSettings(0, 5, 60, 2, VeinShape.PILLAR_DOWN))
                .setCraftingResult(new CraftingResult("crystalCertusQuartz", "# #", " # "))
                .setGrowthChance(25));
    }
}
