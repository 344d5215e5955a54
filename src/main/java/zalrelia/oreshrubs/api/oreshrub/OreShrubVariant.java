package zalrelia.oreshrubs.api.oreshrub;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import zalrelia.oreshrubs.api.IRegistryName;
import zalrelia.oreshrubs.api.damagesource.DamageSourceOreShrubs;
import zalrelia.oreshrubs.common.world.gen.VeinGeneration;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * This class represents an Ore Shrub Variant. Its setters return the variant, so calls can be chained.
 */
public class OreShrubVariant implements IRegistryName
{
    /**
     * Whether this variant is enabled or not.
     */
    private boolean isEnabled = true;
    /**
     * Set to true by {@link #isCustom()}.
     */
    @Deprecated
    private boolean customRegistryName = false;
    /**
     * The Ore Shrub's custom display name, if any.
     */
    private String customDisplayName;
    /**
     * The material output stack, if one was set. Recipes use the {@link CraftingResult} instead.
     */
    private ItemStack outputStack;
    /**
     * A custom ore dictionary prefix, set together with a recipe pattern.
     */
    private String customPrefix = "";
    /**
     * The recipe pattern of this variant.
     */
    private List<String> recipePattern = new ArrayList<>();
    /**
     * Determines the name this variant will appear under in its registry.
     */
    private String registryName;
    /**
     * What the berries of this variant are crafted into. Never null; {@link CraftingResult#EMPTY} means nothing.
     */
    private CraftingResult craftingResult = CraftingResult.EMPTY;
    /**
     * The block state this shrub grows on. Null means any solid full block.
     */
    private IBlockState growthBlock;
    /**
     * The generation settings of this variant. {@link GenerationSettings#EMPTY} means no generation.
     */
    private GenerationSettings settings = GenerationSettings.EMPTY;
    /**
     * The color value of this variant.
     */
    private int shrubColor;
    /**
     * The color value of this variant's berries.
     */
    private int berryColor;
    /**
     * The 1-in-N chance for a new berry to grow, at least 1.
     */
    private int growthChance;
    /**
     * The maximum light value at which this ore shrub will grow.
     */
    private int maxGrowthLight;
    /**
     * The light value the ore shrub will emit, at most 15.
     */
    private int lightLevel;
    /**
     * The maximum amount of berries that can be harvested from one ore shrub, at most 64.
     */
    private int maxHarvestedBerries;
    /**
     * Default: false
     * Set to true for custom shrubs, such as those loaded from JSON.
     */
    private boolean isCustomShrub = false;
    /**
     * The rarity of the variant.
     */
    private int rarity;

    /**
     * Sets up this shrub variant with a growth chance of 20, 4 harvested berries at most, no light
     * and a maximum growth light of 10, and the following values:
     * @param registryName The registry name that this variant will be registered under
     * @param rarity The rarity of this shrub
     * @param shrubColor The color of the leaves of the shrub
     * @param berryColor The color of the berries
     */
    public OreShrubVariant(String registryName, int rarity, int shrubColor, int berryColor) {
        this(registryName, rarity, 20, 4, 0, 10, shrubColor, berryColor);
    }

    /**
     * Sets up this shrub variant with the following values:
     * @param registryName The registry name that this variant will be registered under
     * @param rarity The rarity of this shrub
     * @param growthChance The 1-in-N chance for a new berry to grow, raised to 1 if lower
     * @param maxHarvestedBerries The most berries one harvest gives, capped at 64
     * @param lightLevel The light value the shrub emits, capped at 15
     * @param maxGrowthLight The maximum light value at which the shrub grows
     * @param shrubColor The color of the leaves of the shrub
     * @param berryColor The color of the berries
     */
    public OreShrubVariant(String registryName, int rarity, int growthChance, int maxHarvestedBerries, int lightLevel, int maxGrowthLight, int shrubColor, int berryColor) {
        this.registryName = registryName;
        this.rarity = rarity;
        this.maxGrowthLight = maxGrowthLight;
        this.shrubColor = shrubColor;
        this.berryColor = berryColor;
        this.setGrowthChance(growthChance).setMaxHarvestedBerries(maxHarvestedBerries).setLightLevel(lightLevel);
    }

    /**
     * Sets the custom prefix and the recipe pattern of this variant.
     * @param customPrefix The custom prefix
     * @param recipePattern The recipe pattern
     * @return This object for method chaining
     */
    public OreShrubVariant setCustomPrefix(String customPrefix, List<String> recipePattern) {
        this.customPrefix = customPrefix;
        this.recipePattern = recipePattern;
        return this;
    }

    /**
     * Called when an entity collides with the shrub. By default deals damage to living entities.
     * @param worldIn The world the collision happened in
     * @param pos The position of the block
     * @param state The blockstate of the block
     * @param entityIn The entity colliding with the block
     */
    public void onCollide(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        if(entityIn instanceof EntityLivingBase) {
            entityIn.func_70097_a(DamageSourceOreShrubs.ORESHRUB, 1.0F);
        }
    }

    /**
     * Can be overridden for effects on berry consumption. Uses no berries by default.
     * @param itemStackIn The ItemStack of this shrub's berry
     * @param worldIn The World object
     * @param playerIn The player consuming the berry
     * @param hand The hand with which the player is consuming
     * @return The number of berries used, which the caller removes from the stack; 0 for none
     */
    public int onConsumeBerries(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand) { return 0; }

    /**
     * Uses the VeinGeneration class to generate a vein if this variant has generation settings.
     * @param world The current world that the generation will take place in
     * @param random The random generator used for the vein
     * @param pos The position that is being attempted to generate at
     * @return True if something could be generated
     */
    public boolean generate(World world, Random random, BlockPos pos) {
        return this.canGenerateShrubs() && VeinGeneration.generateVein(world, random, pos, this);
    }

    /**
     * @return The {@link OreShrubVariant#growthChance}
     */
    public int getGrowthChance() { return this.growthChance; }

    /**
     * Sets the growth chance for a new berry to emerge on this ore shrub. Values below 1 become 1.
     * @param growChance The new growth chance.
     * @return The changed ore shrub variant
     */
    public OreShrubVariant setGrowthChance(int growChance) {
        this.growthChance = growChance;
        if(this.growthChance < 1) {
            this.growthChance = 1;
        }
        return this;
    }

    /**
     * @return The {@link OreShrubVariant#maxHarvestedBerries}
     */
    public int getMaxHarvestedBerries() { return this.maxHarvestedBerries; }

    /**
     * Sets the value for the maximum berries you can harvest from a single shrub, capped at 64.
     * @param maxHarvestedBerries The new value for the max berry harvest count
     * @return The changed ore shrub variant
     */
    public OreShrubVariant setMaxHarvestedBerries(int maxHarvestedBerries) {
        this.maxHarvestedBerries = maxHarvestedBerries;
        if(this.maxHarvestedBerries > 64) {
            this.maxHarvestedBerries = 64;
        }
        return this;
    }

    /**
     * @return The block state this shrub grows on, or null (the default) for any solid full block
     */
    @Nullable
    public IBlockState getBlockToGrow() { return this.growthBlock; }

    /**
     * Sets the block state this shrub grows on.
     * @param growthBlock The block state, or null for any solid full block
     * @return The changed ore shrub variant
     */
    public OreShrubVariant setGrowthBlock(@Nullable IBlockState growthBlock) {
        this.growthBlock = growthBlock;
        return this;
    }

    /**
     * @return What the berries are crafted into, {@link CraftingResult#EMPTY} if nothing
     */
    public CraftingResult getCraftingResult() { return this.craftingResult; }

    /**
     * Sets what the berries are crafted into. Null leaves the result unchanged.
     * @param craftingResult The new crafting result
     * @return The changed ore shrub variant
     */
    public OreShrubVariant setCraftingResult(CraftingResult craftingResult) {
        if(craftingResult != null) this.craftingResult = craftingResult;
        return this;
    }

    /**
     * Sets the material stack.
     * @param materialStack The new material stack
     */
    public void setMaterialStack(ItemStack materialStack) {
        this.outputStack = materialStack;
    }

    /**
     * @return The material output stack of this variant.
     */
    public ItemStack getOutputStack() { return this.outputStack; }

    public int getShrubColor() { return this.shrubColor; }

    public int getBerryColor() { return this.berryColor; }

    public int getRipeBerryColor() { return this.getBerryColor(); }

    public GenerationSettings getGenerationSettings() { return this.settings; }

    public boolean getIsEnabled() { return this.isEnabled; }

    public OreShrubVariant setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    public OreShrubVariant setGenerationSettings(GenerationSettings settings) {
        if(settings != null && settings != GenerationSettings.EMPTY) this.settings = settings;
        return this;
    }

    public boolean canGenerateShrubs() { return this.settings != null && this.settings != GenerationSettings.EMPTY; }

    @Override
    public String getRegistryName() { return this.registryName; }

    public String getUpperCaseName() { return this.registryName.substring(0, 1).toUpperCase() + this.registryName.substring(1); }

    public int getMaxGrowLight() { return this.maxGrowthLight; }

    public OreShrubVariant setCustomDisplayName(String customDisplayName) {
        this.customDisplayName = customDisplayName;
        return this;
    }

    @Nullable
    public String getCustomDisplayName() {
        return this.customDisplayName;
    }

    public boolean hasCustomRegistryName() {
        return this.customRegistryName;
    }

    public OreShrubVariant isCustom() {
        this.customRegistryName = true;
        return this;
    }

    public OreShrubVariant setLightLevel(int light) {
        this.lightLevel = light;
        if(this.lightLevel > 15)
            this.lightLevel = 15;
        return this;
    }

    public int getLightLevel() {
        return this.lightLevel;
    }

    public int getRarity() { return this.rarity; }

    public OreShrubVariant setIsCustomShrub() {
        this.isCustomShrub = true;
        return this;
    }

    public boolean isCustomShrub() {
        return this.isCustomShrub;
    }

    /**
     * @return Whether the config file may enable or disable this variant and change its generation. True by default
     */
    public boolean isConfigurable() {
        return true;
    }

    public List<String> getRecipePattern() {
        return this.recipePattern;
    }
}
