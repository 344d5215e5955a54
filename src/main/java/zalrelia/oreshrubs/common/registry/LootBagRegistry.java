/*
 * Keeps the loot bag variants in an ordered list behind a singleton. The constructor sets INSTANCE
 * and runs init, which builds EMPTY outside the list and registers eleven named variants. register
 * drops any variant whose name is already present, while replace swaps an entry by name.
 * validateVariants must run afterwards: it disables variants based on config, mod presence and
 * whether a crafting core item can be found. getRandom picks evenly among the variants still
 * enabled and falls back to EMPTY when none are.
 */
package zalrelia.oreshrubs.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.api.IRegistryName;
import zalrelia.oreshrubs.api.IVariantRegistry;
import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.config.Configs;
import zalrelia.oreshrubs.common.util.ItemStackUtils;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.oredict.OreDictionary;

public class LootBagRegistry implements IVariantRegistry<LootBagVariant>
{
    /**
     * The constructor assigns INSTANCE, so creating another LootBagRegistry replaces the singleton
     * with that new object.
     */
    private static LootBagRegistry INSTANCE;
    private List<LootBagVariant> lootBagVariants;
    
    ////////////////////////
    // Generic operations //
    ////////////////////////
    
    public LootBagRegistry()
    {
        // The list must exist before init runs, since init calls register.
        this.lootBagVariants = new ArrayList<LootBagVariant>();
        INSTANCE = this;
        init();
    }
    
    @Override
    public void register(LootBagVariant variant)
    {
        // A duplicate name is logged and dropped, so the first registration of a name wins.
        for(LootBagVariant lootBagVariant : lootBagVariants)
        {
            if(variant.getRegistryName().equals(lootBagVariant.getRegistryName()))
            {
                OreShrubs.LOGGER.warn("LootBagVariant with name " + variant.getRegistryName() + "is always registered.");
                return;
            }
        }
        
        this.lootBagVariants.add(variant);
    }
    
    @Override
    public void remove(LootBagVariant variant)
    {
        // List.remove drops only the first element equal to variant, and does nothing if none is
        // found.
        this.lootBagVariants.remove(variant);
    }
    
    /**
     * Removes the entry with the same name and appends, so the replacement ends up last; if no
     * match exists it is simply added.
     */
    @Override
    public void replace(LootBagVariant replacementVariant)
    {
        // removeIf drops every entry with a matching name, not just the first.
        this.lootBagVariants.removeIf(variant -> variant.getRegistryName().equals(replacementVariant.getRegistryName()));
        this.lootBagVariants.add(replacementVariant);
    }
    
    @Override
    public LootBagVariant getFromRegistryName(String registryName)
    {
        for(LootBagVariant variant : lootBagVariants)
        {
            // Entries that do not implement IRegistryName are skipped; if no name matches, EMPTY
            // is returned instead of null.
            if(variant instanceof IRegistryName)
            {
                if(variant.getRegistryName().equals(registryName))
                    return variant;
            }
        }
        
        return LootBagVariants.EMPTY;
    }
    
    @Override
    public LootBagVariant getRandom(Random random)
    {
        // With three enabled variants, nextInt(3) returns 0, 1 or 2, so each is equally likely no
        // matter what numbers its constructor was given.
        List<LootBagVariant> variants = this.getAll().stream().filter(LootBagVariant::getIsEnabled)
                .collect(Collectors.toList());
        
        // Needed because Random.nextInt(0) throws IllegalArgumentException.
        if(!variants.isEmpty())
            return variants.get(random.nextInt(variants.size()));
        
        return LootBagVariants.EMPTY;
    }
    
    @Override
    public List<LootBagVariant> getAll()
    {
        // Returns the internal list itself, so changes made by callers change the registry.
        return this.lootBagVariants;
    }
    
    ////////////////////////////////
    // Validate and Initilization //
    ////////////////////////////////
    
    public void validateVariants()
    {
        // Disable loot variant if no mod for loot table or crafting core is loaded.
        for(LootBagVariant variant : lootBagVariants)
        {
            // Configs.disableLootBags turns off every variant. EMPTY is disabled if it was ever
            // registered into the list.
            if(variant == LootBagVariants.EMPTY || Configs.disableLootBags)
                variant.setIsEnabled(false);
            else
            {
                for(ResourceLocation resourceLocation : variant.getLootTableLocations())
                {
                    // Each loot table's func_110624_b value is checked with Loader.isModLoaded,
                    // and the first one that fails disables the variant. Stronghold, for example,
                    // has three tables, and any one of them can disable it.
                    if(!Loader.isModLoaded(resourceLocation.func_110624_b()))
                    {
                        variant.setIsEnabled(false);
                        break;
                    }
                }
                
                // Nothing in this method enables a variant, so a variant disabled earlier stays
                // disabled.
                if(variant.getIsEnabled())
                {
                    ItemStack stack = variant.getCraftingCoreItemStack();
                    
                    // The stack is compared by reference against the shared
                    // ItemStack.field_190927_a instance.
                    if(stack == ItemStack.field_190927_a)
                    {
                        // The core item is looked up first as an item name with count 1 and meta
                        // 0, then as an ore dictionary name. The result is stored even if both
                        // lookups fail.
                        stack = ItemStackUtils.getFromItemName(variant.getCraftingCoreItemName(), 1, 0);
                        
                        if(stack == ItemStack.field_190927_a)
                            stack = ItemStackUtils.getFromOreDictName(variant.getCraftingCoreItemName());
                        
                        variant.setCraftingCoreItemStack(stack);
                    }
                    
                    // A variant whose core item could not be resolved is disabled.
                    if(stack == ItemStack.field_190927_a)
                        variant.setIsEnabled(false);
                }
            }
        }
    }
    
    public void init()
    {
        // EMPTY is rebuilt on every init and is never added to the list; the chained calls return
        // the variant itself, which is then assigned.
        LootBagVariants.EMPTY = new LootBagVariant("empty", -1, 0, "", LootTableList.field_186419_a)
                .disableAdvancedVariant().setIsEnabled(false);
        
        // Registration order sets the list order that getRandom indexes into. A crafting core
        // given as a string such as "logWood" is turned into a stack later, in validateVariants.
        register(LootBagVariants.BONUS_CHEST = new LootBagVariant("bonus_chest", 1, 0x8E450C, "logWood",
                LootTableList.field_186420_b));
        register(LootBagVariants.END_CITY = new LootBagVariant("end_city", 10, 0xB759EA,
                new ItemStack(Items.field_185157_bK), LootTableList.field_186421_c));
        register(LootBagVariants.SIMPLE_DUNGEON = new LootBagVariant("simple_dungeon", 6, 0xA2C454,
                new ItemStack(Items.field_151144_bL, 1, OreDictionary.WILDCARD_VALUE), LootTableList.field_186422_d));
        register(LootBagVariants.BLACKSMITH = new LootBagVariant("blacksmith", 5, 0x333333,
                new ItemStack(Items.field_151040_l), LootTableList.field_186423_e));
        register(LootBagVariants.STRONGHOLD = new LootBagVariant("stronghold", 4, 0xEF9621,
                new ItemStack(Items.field_151061_bv), LootTableList.field_186428_j, LootTableList.field_186426_h,
                LootTableList.field_186427_i));
        register(LootBagVariants.NETHER_BRIDGE = new LootBagVariant("nether_bridge", 4, 0xA03939,
                new ItemStack(Items.field_151072_bj), LootTableList.field_186425_g));
        register(LootBagVariants.MINESHAFT = new LootBagVariant("mineshaft", 3, 0x7A7A7A,
                new ItemStack(Items.field_151143_au), LootTableList.field_186424_f));
        register(LootBagVariants.DESERT_PYRAMID = new LootBagVariant("desert_pyramid", 6, 0xF2D335, "gemEmerald",
                LootTableList.field_186429_k));
        register(LootBagVariants.JUNGLE_TEMPLE = new LootBagVariant("jungle_temple", 4, 0x3E9347,
                new ItemStack(Items.field_151100_aR, 1, 3), LootTableList.field_186430_l));
        register(LootBagVariants.IGLOO = new LootBagVariant("igloo", 3, 0x7BD2D8, new ItemStack(Blocks.field_150403_cj),
                LootTableList.field_186431_m));
        // Fishing has three loot tables and, like EMPTY, calls disableAdvancedVariant.
        register(LootBagVariants.FISHING = new LootBagVariant("fishing", 2, 0x177DD1,
                new ItemStack(Items.field_151112_aM), LootTableList.field_186387_al, LootTableList.field_186390_ao,
                LootTableList.field_186389_an).disableAdvancedVariant());
    }
    
    ////////////////////
    // Static methods //
    ////////////////////
    
    public static LootBagRegistry instance()
    {
        // The first call creates the registry, which also runs init; the constructor itself sets
        // INSTANCE before this line assigns it again.
        if(INSTANCE == null)
            INSTANCE = new LootBagRegistry();
        return INSTANCE;
    }
}
