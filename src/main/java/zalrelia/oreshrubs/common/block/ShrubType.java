/*
 * Describes one kind of ore shrub: its colours, ore dictionary name, output item and world
 * generation settings, and the hooks it runs on collision and berry use, with defaults that
 * anonymous subclasses override. Setters return this, so a type can be configured in one chained
 * expression. initOutputStack resolves the output from the ore dictionary and may rewrite the
 * prefix, while setIsEnabled ties the enabled flag to whether generate can produce a vein.
 * GenerationSettings is an immutable holder of the placement values passed to the vein generator.
 */
package zalrelia.oreshrubs.common.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import zalrelia.oreshrubs.common.util.OreShrubsDamageSource;
import zalrelia.oreshrubs.common.world.gen.OreShrubGenerations;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.oredict.OreDictionary;

public class ShrubType
{
    /**
     * Read only through hasCustomRegistryName and set only by isCustom.
     */
    @Deprecated
    private boolean customRegistryName = false;

    private String customDisplayName;
    private ItemStack outputStack;
    private String registryName;
    private OreDictPrefix oreDictPrefix;
    private GenerationSettings settings;
    private int shrubColor;
    private int berryColor;
    /**
     * canBeGenerated stays false until enableGeneration or setIsEnabled(true) is called.
     */
    private boolean isEnabled = true, canBeGenerated = false;
    private boolean hasSmeltingRecipe = false;
    private float smeltingXP = 0F;
    private float lightLevel = 0F;

    public ShrubType(String registryName, int shrubColor, int berryColor)
    {
        // Defaults to the INGOT prefix, which initOutputStack may switch to NUGGET.
        this(registryName, OreDictPrefix.INGOT, shrubColor, berryColor);
    }

    public ShrubType(String registryName, OreDictPrefix oreDictPrefix, int shrubColor, int berryColor)
    {
        this.registryName = registryName;
        this.oreDictPrefix = oreDictPrefix;
        this.shrubColor = shrubColor;
        this.berryColor = berryColor;
    }

    /**
     * Called when an entity collides with a shrub of this type.
     * {@code worldIn}, {@code pos} and {@code state} are the values present upon collision.
     * {@code entityIn} is the Entity that collided with the Shrub.
     */
    public void collisionAction(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        // Deals one point of damage from the mod's damage source to living entities only; other
        // entities are untouched.
        if(entityIn instanceof EntityLivingBase)
        {
            entityIn.func_70097_a(OreShrubsDamageSource.ORE_SHRUB, 1F);
        }
    }

    /**
     * Special effect of berries of this type when used by a player.
     *
     * @param itemStackIn The ItemStack of the held Berries.
     * @param playerIn The Player, who clicked.
     */
    public boolean consumeBerryEffect(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        return false;
    }

    /**
     * Generates a vein of this shrub type at the given coordinate.
     * Returns false if {@link #enableGeneration(GenerationSettings)} has not been called.
     */
    public boolean generate(World world, Random random, BlockPos pos)
    {
        // Both checks are needed because setIsEnabled(true) sets canBeGenerated without supplying
        // settings; the vein generator runs only when both pass, and its result is returned.
        return this.canBeGenerated && this.settings != null && OreShrubGenerations.generateVein(world, random, pos, this);
    }

    public int getGrowthChance()
    {
        return 20;
    }

    public int getMaxHarvestedBerries()
    {
        return 4;
    }

    public List<Biome> getBiomeSpawnList()
    {
        return new ArrayList<>();
    }

    public IBlockState getBlockToGrow()
    {
        // The default state of a Blocks field; the types that override getBiomeSpawnList in the
        // registry also override this.
        return Blocks.field_150348_b.func_176223_P();
    }

    public void setMaterialStack(ItemStack stack)
    {
        this.outputStack = stack;
    }

    public ItemStack getOutputStack()
    {
        return this.outputStack;
    }

    public int getShrubColor()
    {
        return this.shrubColor;
    }

    public int getBerryColor()
    {
        return this.berryColor;
    }

    public int getRipeBerryColor()
    {
        // Same as getBerryColor unless a subclass overrides it.
        return this.getBerryColor();
    }

    /**
     * Loads the output ItemStack from the OreDictionary.
     */
    public boolean initOutputStack()
    {
        // NONE and SPECIAL return false without touching the prefix, so a second call after a
        // failed lookup is a no-op.
        if(oreDictPrefix == OreDictPrefix.NONE || oreDictPrefix == OreDictPrefix.SPECIAL)
            return false;

        // ingot and nugget types prefer the nugget entry if one exists
        if(oreDictPrefix == OreDictPrefix.INGOT || oreDictPrefix == OreDictPrefix.NUGGET)
        {
            // For "iron" with INGOT, this checks "nuggetIron" first. If that has at least one
            // entry, the prefix becomes NUGGET and the first stack becomes the output.
            if(OreDictionary.doesOreNameExist(getCorrectedOreDictName(OreDictPrefix.NUGGET)))
            {
                List<ItemStack> output = OreDictionary.getOres(getCorrectedOreDictName(OreDictPrefix.NUGGET));
                if(output != null && output.size() > 0)
                {
                    this.oreDictPrefix = OreDictPrefix.NUGGET;
                    this.setMaterialStack(output.get(0));
                    return true;
                }
            }
        }

        // Otherwise it falls back to the current prefix, such as "ingotIron" or "gemQuartz", and
        // again takes the first stack.
        if(OreDictionary.doesOreNameExist(getCorrectedOreDictName(oreDictPrefix)))
        {
            List<ItemStack> output = OreDictionary.getOres(getCorrectedOreDictName(oreDictPrefix));
            if(output != null && output.size() > 0)
            {
                this.setMaterialStack(output.get(0));
                return true;
            }
        }

        // When nothing matched, the prefix becomes NONE, which initOreShrubs uses to disable the
        // type.
        this.oreDictPrefix = OreDictPrefix.NONE;
        return false;
    }

    public String getOreDictName()
    {
        return getCorrectedOreDictName(oreDictPrefix);
    }

    private String getCorrectedOreDictName(OreDictPrefix prefix)
    {
        // Lowercases the enum constant name and capitalizes the first letter of the registry name:
        // GEM with "quartzBlack" gives "gemQuartzBlack". An empty registry name throws here
        // because of substring(0, 1).
        return prefix.toString().toLowerCase() + registryName.substring(0, 1).toUpperCase() + registryName.substring(1);
    }

    public OreDictPrefix getOreDictPrefix()
    {
        return this.oreDictPrefix;
    }

    public GenerationSettings getGenSettings()
    {
        return this.settings;
    }

    public boolean isEnabled()
    {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
        // Keeps generation in step with the enabled state, so a disabled type never generates.
        this.canBeGenerated = isEnabled;
    }

    /**
     * Call this to enable generation on one shrub-type
     *
     * @param settings GenerationSettings for the ShrubType
     */
    public ShrubType enableGeneration(GenerationSettings settings)
    {
        // Replaces any earlier settings; the last call wins.
        this.settings = settings;
        this.canBeGenerated = true;
        return this;
    }

    public String getRegistryName()
    {
        return this.registryName;
    }

    public int getMaxLightLevel()
    {
        // A fixed cap separate from the lightLevel field set by setLightLevel.
        return 10;
    }

    /**
     * Call this to change the name of the Shrub to be displayed
     */
    public ShrubType setCustomDisplayName(String displayName)
    {
        this.customDisplayName = displayName;
        return this;
    }

    @Nullable
    public String getCustomDisplayName()
    {
        return this.customDisplayName;
    }

    public boolean hasCustomRegistryName()
    {
        return customRegistryName;
    }

    /**
     * For Shrubs that need a custom registry name
     */
    public ShrubType isCustom()
    {
        // Named like a query but acts as a setter that marks the type and returns this for
        // chaining.
        customRegistryName = true;
        return this;
    }

    public ShrubType setLightLevel(float value)
    {
        this.lightLevel = value;
        return this;
    }

    public float getLightLevel()
    {
        return this.lightLevel;
    }

    public ShrubType enableSmeltingRecipe(float xp)
    {
        // Sets only the flag and the experience amount.
        hasSmeltingRecipe = true;
        smeltingXP = xp;
        return this;
    }

    /**
     * @return whether this ShrubType has a smelting recipe
     */
    public boolean hasSmeltingRecipe()
    {
        return hasSmeltingRecipe;
    }

    public float getSmeltingXP()
    {
        return smeltingXP;
    }

    /**
     * initOutputStack turns a constant into the ore dictionary prefix through toString in
     * lowercase, so INGOT gives "ingot".
     */
    public enum OreDictPrefix
    {
        /** No Ore Dictionary match found */
        NONE,

        DUST,
        NUGGET,
        INGOT,
        GEM,

        /** Special shrubs that just won't fit into any of the other categories */
        SPECIAL;
    }

    public static class GenerationSettings
    {
        private DimensionType dimension;
        private int minGenHeight;
        private int maxGenHeight;
        private int rarity;
        private int veinSize;
        private OreShrubGenerations.VeinShape shape;

        public GenerationSettings(int rarity, DimensionType dimension, int minHeight, int maxHeight, int veinSize)
        {
            // Uses the NORMAL vein shape. Argument order is rarity, dimension, minimum height,
            // maximum height, vein size.
            this(rarity, dimension, minHeight, maxHeight, veinSize, OreShrubGenerations.VeinShape.NORMAL);
        }

        public GenerationSettings(int rarity, DimensionType dimension, int minHeight, int maxHeight, int veinSize, OreShrubGenerations.VeinShape shape)
        {
            this.rarity = rarity;
            this.dimension = dimension;
            this.minGenHeight = minHeight;
            this.maxGenHeight = maxHeight;
            this.veinSize = veinSize;
            this.shape = shape;
        }

        public DimensionType getDimension()
        {
            return dimension;
        }

        public int getMinGenHeight()
        {
            return minGenHeight;
        }

        public int getMaxGenHeight()
        {
            return maxGenHeight;
        }

        public int getMaxVeinSize()
        {
            return veinSize;
        }

        public int getRarity()
        {
            return rarity;
        }

        public OreShrubGenerations.VeinShape getVeinShape()
        {
            return this.shape;
        }
    }
}
