/*
 * Holds every shrub type in one static map keyed by a mod id string, fills it once in a static
 * initializer when the class is first loaded, and offers lookups by name, by key and over all
 * types. Each constant is assigned inside the argument list of an addShrub call, so it is both a
 * public field and an entry in the map. Types are configured through chained ShrubType setters,
 * and some are anonymous subclasses that override growth, placement or effect hooks. initOreShrubs
 * reads the ore dictionary, so entries added there after it runs are not seen, and it disables
 * every enabled type whose lookup fails.
 */
package zalrelia.oreshrubs.common.block;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zalrelia.oreshrubs.common.item.ItemOreBerries;
import zalrelia.oreshrubs.common.util.OreShrubHelper;
import zalrelia.oreshrubs.common.world.gen.OreShrubGenerations;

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
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class OreShrubRegistry
{
    // key is a mod id (or a comma-separated list of mod ids), the list holds all the shrub types registered for it
    private static Map<String, List<ShrubType>> oreShrubs = new HashMap<>();

    /**
     * Appends to the list already stored for the key or stores a new mutable list, so two calls
     * with the same key merge their types; duplicate types are not checked.
     */
    private static void addShrub(String modname, ShrubType ... shrubType)
    {
        if(oreShrubs.containsKey(modname))
        {
            oreShrubs.get(modname).addAll(Lists.newArrayList(shrubType));
        }
        else
        {
            oreShrubs.put(modname, Lists.newArrayList(shrubType));
        }
    }

    /**
     * Scans every list and returns the first type whose registry name equals name exactly, case
     * included, or null if none does; if two keys held the same name, the one returned depends on
     * HashMap order.
     */
    public static ShrubType getFromName(String name)
    {
        for(String mod : oreShrubs.keySet())
        {
            for(ShrubType type : oreShrubs.get(mod))
            {
                if(type.getRegistryName().equals(name))
                    return type;
            }
        }
        return null;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes the registry; an
     * unknown key gives a new empty list that is not stored. The key must be the exact string, for
     * example "a,b" for a combined entry, not "a".
     */
    public static List<ShrubType> getAllShrubsFromMod(String modName)
    {
        if(oreShrubs.containsKey(modName))
        {
            return oreShrubs.get(modName);
        }
        return new ArrayList<>();
    }

    /**
     * Builds a new list on each call, so changing it leaves the registry alone; types come in key
     * iteration order and then in insertion order within each key.
     */
    public static List<ShrubType> getAllShrubTypes()
    {
        ArrayList<ShrubType> shrubs = new ArrayList<>();
        for(String mod : oreShrubs.keySet())
        {
            shrubs.addAll(oreShrubs.get(mod));
        }
        return shrubs;
    }

    /**
     * Returns the map's live key view, so removing a key from it drops that key's whole list of
     * types.
     */
    public static Set<String> getKeySet()
    {
        return oreShrubs.keySet();
    }

    /**
     * Each constant is assigned exactly once in the static block below, within an addShrub call.
     */
    public static final ShrubType DRACONIUM;
    public static final ShrubType COBALT;
    public static final ShrubType ARDITE;
    public static final ShrubType BLACK_QUARTZ;
    public static final ShrubType IRON;
    public static final ShrubType GOLD;
    public static final ShrubType EXPERIENCE;
    public static final ShrubType QUARTZ;
    public static final ShrubType COPPER;
    public static final ShrubType LEAD;
    public static final ShrubType SILVER;
    public static final ShrubType URANIUM;
    public static final ShrubType NICKEL;
    public static final ShrubType ALUMINUM;
    public static final ShrubType TIN;

    static
    {
        // Quartz overrides its growth block and biome list and uses the GEM prefix, so its output
        // is looked up under "gemQuartz"; it generates at rarity 8 between heights 1 and 128 with
        // veins of 4.
        addShrub("oreshrubs", QUARTZ = new ShrubType("quartz", ShrubType.OreDictPrefix.GEM, 0xD3C7BB, 0xD3C7BB)
        {
            @Override
            public IBlockState getBlockToGrow()
            {
                return Blocks.field_150424_aL.func_176223_P();
            }

            @Override
            public List<Biome> getBiomeSpawnList()
            {
                return Lists.newArrayList(Biomes.field_76778_j);
            }
        }.enableGeneration(new ShrubType.GenerationSettings(8, DimensionType.NETHER, 1, 128, 4)).isCustom(),
                IRON = new ShrubType("iron", 0xAAA9A9, 0xAAA9A9).enableGeneration(new ShrubType.GenerationSettings(6, DimensionType.OVERWORLD, 1, 60, 4)),
                GOLD = new ShrubType("gold", 0xF1E617, 0xF1E617).enableGeneration(new ShrubType.GenerationSettings(10, DimensionType.OVERWORLD, 1, 35, 4)),
                EXPERIENCE = (new ShrubType("experience", ShrubType.OreDictPrefix.SPECIAL, 0x68FE00, 0x68FE00)
        {
            // Experience uses the SPECIAL prefix, which initOutputStack skips. Its berry effect
            // fires only for an ore berry item whose stored type is this one: it removes one berry
            // and spawns an orb worth 8 experience, offset by 0.5 on each axis from the player's
            // position. It returns false in both cases.
            @Override
            public boolean consumeBerryEffect(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand)
            {
                if (itemStackIn.func_77973_b() instanceof ItemOreBerries && OreShrubHelper.readShrubTypeFromBerries(itemStackIn) == this)
                {
                    --itemStackIn.field_77994_a;
                    worldIn.func_72838_d(new EntityXPOrb(worldIn, playerIn.field_70165_t + 0.5D, playerIn.field_70163_u + 0.5D, playerIn.field_70161_v + 0.5D, 8));
                }
                return false;
            }
        }).enableGeneration(new ShrubType.GenerationSettings(10, DimensionType.OVERWORLD, 1, 30, 4)).setLightLevel(0.2F).setCustomDisplayName(I18n.func_74838_a("oreshrubs.types.experience")));

        /** Mod Compat **/
        addShrub(combineModNames("immersiveengineering", "industrialcraft", "embers", "thermalfoundation"),
                COPPER = new ShrubType("copper", 0xD77524, 0xD77524).enableGeneration(new ShrubType.GenerationSettings(6, DimensionType.OVERWORLD, 25, 60, 4)),
                LEAD = new ShrubType("lead", 0x333550, 0x333550)
        {
            // Overriding replaces the base one-point damage with a potion effect lasting 60 ticks,
            // given only when the world flag is false, the entity is living and the colliding
            // block is a BlockOreShrub of this same type.
            @Override
            public void collisionAction(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
            {
                if(!worldIn.field_72995_K && entityIn instanceof EntityLivingBase && state.func_177230_c() instanceof BlockOreShrub && ((BlockOreShrub)state.func_177230_c()).getShrubType() == this)
                    ((EntityLivingBase)entityIn).func_70690_d(new PotionEffect(MobEffects.field_76436_u, 60));
            }
        }.enableGeneration(new ShrubType.GenerationSettings(8, DimensionType.OVERWORLD, 1, 30, 4)));

        // Uranium follows the same checks as lead but gives two 60-tick effects; it also sets a
        // light level of 0.2 and generates between heights 30 and 60.
        addShrub(combineModNames("immersiveengineering", "industrialcraft", "bigreactors"), URANIUM = new ShrubType("uranium", 0x07C015, 0x07C015)
        {
            @Override
            public void collisionAction(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
            {
                if(!worldIn.field_72995_K && entityIn instanceof EntityLivingBase && state.func_177230_c() instanceof BlockOreShrub && ((BlockOreShrub)state.func_177230_c()).getShrubType() == this)
                {
                    ((EntityLivingBase)entityIn).func_70690_d(new PotionEffect(MobEffects.field_76437_t, 60));
                    ((EntityLivingBase)entityIn).func_70690_d(new PotionEffect(MobEffects.field_76438_s, 60));
                }
            }
        }.enableGeneration(new ShrubType.GenerationSettings(10, DimensionType.OVERWORLD, 30, 60, 4)).setLightLevel(0.2F));

        // Aluminum and nickel share one combined key; nickel uses rarity 9, heights 10 to 20 and
        // veins of 3.
        addShrub(combineModNames("immersiveengineering", "thermalfoundation"),
                ALUMINUM = new ShrubType("aluminum", 0xC9DEE3, 0xC9DEE3).enableGeneration(new ShrubType.GenerationSettings(8, DimensionType.OVERWORLD, 25, 60, 4)),
                NICKEL = new ShrubType("nickel", 0x9B9A76, 0x9B9A76).enableGeneration(new ShrubType.GenerationSettings(9, DimensionType.OVERWORLD, 10, 20, 3)));

        addShrub(combineModNames("immersiveengineering", "embers", "thermalfoundation"), SILVER = new ShrubType("silver", 0xFEFEFE, 0xFEFEFE).enableGeneration(new ShrubType.GenerationSettings(7, DimensionType.OVERWORLD, 15, 40, 3)));

        addShrub(combineModNames("industrialcraft", "thermalfoundation"), TIN = new ShrubType("tin", 0xB1A591, 0xB1A591).enableGeneration(new ShrubType.GenerationSettings(5, DimensionType.OVERWORLD, 15, 40, 4)));

        // Draconium raises the growth chance from the default 20 to 30 and overrides its block and
        // biome list. It is the one type here that uses the PILLAR_DOWN vein shape, at rarity 25
        // from height 1 to 128 in the end dimension.
        addShrub("draconicevolution", DRACONIUM = new ShrubType("draconium", 0x6B37A8, 0x6B37A8)
        {
            @Override
            public int getGrowthChance()
            {
                return 30;
            }

            @Override
            public IBlockState getBlockToGrow()
            {
                return Blocks.field_150377_bs.func_176223_P();
            }

            @Override
            public List<Biome> getBiomeSpawnList()
            {
                return Lists.newArrayList(Biomes.field_76779_k);
            }
        }.enableGeneration(new ShrubType.GenerationSettings(25, DimensionType.THE_END, 1, 128, 3, OreShrubGenerations.VeinShape.PILLAR_DOWN)).isCustom());

        // The registry name "quartzBlack" with the GEM prefix gives the ore dictionary name
        // "gemQuartzBlack".
        addShrub("actuallyadditions", BLACK_QUARTZ = new ShrubType("quartzBlack", ShrubType.OreDictPrefix.GEM, 0x1E1E1E, 0x1E1E1E).enableGeneration(new ShrubType.GenerationSettings(12, DimensionType.OVERWORLD, 1, 60, 4)).isCustom());

        // Cobalt and ardite have the same block and biome overrides and the same settings: rarity
        // 20, heights 30 to 128 in the nether, veins of 4.
        addShrub("tconstruct", COBALT = new ShrubType("cobalt", 0x0E51B5, 0x0E51B5)
        {
            @Override
            public IBlockState getBlockToGrow()
            {
                return Blocks.field_150424_aL.func_176223_P();
            }

            @Override
            public List<Biome> getBiomeSpawnList()
            {
                return Lists.newArrayList(Biomes.field_76778_j);
            }
        }.enableGeneration(new ShrubType.GenerationSettings(20, DimensionType.NETHER, 30, 128, 4)).isCustom(),
                ARDITE = new ShrubType("ardite", 0xB22817, 0xB22817)
        {
            @Override
            public IBlockState getBlockToGrow()
            {
                return Blocks.field_150424_aL.func_176223_P();
            }

            @Override
            public List<Biome> getBiomeSpawnList()
            {
                return Lists.newArrayList(Biomes.field_76778_j);
            }
        }.enableGeneration(new ShrubType.GenerationSettings(20, DimensionType.NETHER, 30, 128, 4)).isCustom());
    }

    /**
     * Disabled types are skipped. For the others, initOutputStack leaves the prefix as NONE only
     * when no ore dictionary entry matched.
     */
    public static void initOreShrubs()
    {
        getAllShrubTypes().forEach(type ->
        {
            if(type.isEnabled())
            {
                type.initOutputStack();
                // SPECIAL is left unchanged by initOutputStack, so experience stays enabled.
                // setIsEnabled(false) also clears canBeGenerated, so generate returns false for a
                // type with no output.
                if(type.getOreDictPrefix() == ShrubType.OreDictPrefix.NONE)
                    type.setIsEnabled(false);
            }
        });
    }

    /**
     * Joins the names with commas and no trailing comma, for example ("a", "b", "c") gives
     * "a,b,c"; one name comes back unchanged and no names give an empty string.
     */
    private static String combineModNames(String ... names)
    {
        String result = "";
        for(int i = 0; i < names.length; i++)
        {
            if(i == names.length - 1)
                result += names[i];
            else
                result += (names[i] + ",");
        }
        return result;
    }
}
