package zalrelia.oreshrubs.common.variant;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import zalrelia.core.helper.JsonHelper;
import zalrelia.core.util.ParsingUtils;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;
import zalrelia.oreshrubs.common.util.OreShrubsDamageSource;
import zalrelia.oreshrubs.common.world.gen.VeinGeneration;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * This class represents an Ore Shrub Variant.
 */
public class OreShrubVariant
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
     * The material output stack. Nuggets are preferred when the prefix is ingot or nugget.
     */
    private ItemStack outputStack;
    /**
     * Used for the ore dictionary name when the {@link OreShrubVariant.OreDictPrefix} is {@link OreShrubVariant.OreDictPrefix#CUSTOM}.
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
     * Determines the ore dictionary prefix used to build this variant's ore dictionary name.
     */
    private OreDictPrefix oreDictPrefix;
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
     * The rarity of the variant.
     */
    private int growthChance = 20;
    /**
     * The maximum light value at which this ore shrub will grow.
     */
    private int maxGrowthLight = 10;
    /**
     * The light value the ore shrub will emit. 0 by default, at most 15.
     */
    private int lightLevel = 0;
    /**
     * The maximum amount of berries that can be harvested from one ore shrub, at most 64.
     */
    private int maxHarvestedBerries = 4;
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
     * Sets up this shrub variant with the ingot prefix and the following values:
     * @param registryName The registry name that this variant will be registered under
     * @param rarity The rarity of this shrub
     * @param shrubColor The shrubColor of the leaves of the shrub
     * @param berryColor The shrubColor of the berries
     */
    public OreShrubVariant(String registryName, int rarity, int shrubColor, int berryColor) {
        this(registryName, OreDictPrefix.INGOT, rarity, shrubColor, berryColor);
    }

    /**
     * Sets up this shrub variant with the following values:
     * @param registryName The registry name that this variant will be registered under
     * @param oreDictPrefix The OreDict Prefix of this shrub
     * @param rarity The rarity of this shrub
     * @param shrubColor The shrubColor of the leaves of the shrub
     * @param berryColor The shrubColor of the berries
     */
    public OreShrubVariant(String registryName, OreDictPrefix oreDictPrefix, int rarity, int shrubColor, int berryColor) {
        this.registryName = registryName;
        this.oreDictPrefix = oreDictPrefix;
        this.rarity = rarity;
        this.shrubColor = shrubColor;
        this.berryColor = berryColor;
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
    public void collisionAction(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        if(entityIn instanceof EntityLivingBase) {
            entityIn.func_70097_a(OreShrubsDamageSource.ORE_SHRUB, 1.0F);
        }
    }

    /**
     * Can be overridden for effects on berry consumption. Returns false by default.
     * @param itemStackIn The ItemStack of this shrub's berry
     * @param worldIn The World object
     * @param playerIn The player consuming the berry
     * @param hand The hand with which the player is consuming
     * @return Whether an effect was applied
     */
    public boolean consumeBerryEffect(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand) { return false; }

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
    public OreShrubVariant setGrowChance(int growChance) {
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
     * @return The block state this shrub grows in, stone by default
     */
    public IBlockState getBlockToGrow() { return Blocks.field_150348_b.func_176223_P(); }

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

    /**
     * Looks up the output ItemStack in the ore dictionary.
     * @return True if the output stack could be set. If no ore dictionary entry exists, it will return false
     */
    public boolean initOutputStack() {
        if(this.oreDictPrefix == OreDictPrefix.NULL || this == OreShrubRegistry.EXPERIENCE) return false;
        if (this.oreDictPrefix == OreDictPrefix.INGOT || this.oreDictPrefix == OreDictPrefix.NUGGET) {
            if(OreDictionary.doesOreNameExist(this.getCorrectedOreDictName(OreDictPrefix.NUGGET))) {
                List<ItemStack> output = OreDictionary.getOres(this.getCorrectedOreDictName(OreDictPrefix.NUGGET));
                if(output != null && output.size() > 0) {
                    this.oreDictPrefix = OreDictPrefix.NUGGET;
                    this.setMaterialStack(output.get(0));
                    return true;
                }
            }
        }
        if(OreDictionary.doesOreNameExist(this.getCorrectedOreDictName(this.oreDictPrefix))) {
            List<ItemStack> output = OreDictionary.getOres(this.getCorrectedOreDictName(this.oreDictPrefix));
            if(output != null && output.size() > 0) {
                this.setMaterialStack(output.get(0));
                return true;
            }
        }
        this.oreDictPrefix = OreDictPrefix.NULL;
        return false;
    }

    public String getOreDictName() { return this.getCorrectedOreDictName(this.oreDictPrefix); }

    private String getCorrectedOreDictName(OreDictPrefix prefix) {
        if(prefix == OreDictPrefix.NONE) return this.registryName;
        if(prefix == OreDictPrefix.CUSTOM) return this.customPrefix + this.registryName.substring(0, 1).toUpperCase() + this.registryName.substring(1);
        return prefix.toString().toLowerCase() + this.registryName.substring(0, 1).toUpperCase() + this.registryName.substring(1);
    }

    public OreDictPrefix getOreDictPrefix() { return this.oreDictPrefix; }

    public GenerationSettings getGenSettings() { return this.settings; }

    public boolean isEnabled() { return this.isEnabled; }

    public OreShrubVariant setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    public OreShrubVariant enableGeneration(GenerationSettings settings) {
        if(settings != null && settings != GenerationSettings.EMPTY) this.settings = settings;
        return this;
    }

    public boolean canGenerateShrubs() { return this.settings != null && this.settings != GenerationSettings.EMPTY; }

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

    public List<String> getRecipePattern() {
        return this.recipePattern;
    }

    public enum OreDictPrefix
    {
        NULL, NONE, CUSTOM, DUST, NUGGET, INGOT, GEM, ORE;

        public static OreDictPrefix getFromString(String string) {
            return valueOf(string.toUpperCase());
        }
    }

    public static class Serializer implements JsonDeserializer<OreShrubVariant>
    {
        @Override
        public OreShrubVariant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = JsonUtils.func_151210_l(json, "custom shrub");
            boolean isEnabled = JsonUtils.func_151209_a(jsonObject, "enabled", false);
            String materialName = JsonHelper.getString(jsonObject, "material_name", "none");
            int rarity = JsonUtils.func_151208_a(jsonObject, "rarity", 5);
            int shrubColor = ParsingUtils.parseIntegerFromString(JsonHelper.getString(jsonObject, "shrub_color", "0xFFFFFF"), 0xFFFFFF);
            int berryColor = ParsingUtils.parseIntegerFromString(JsonHelper.getString(jsonObject, "berry_color", "0xFFFFFF"), 0xFFFFFF);
            OreDictPrefix prefix = OreDictPrefix.getFromString(JsonHelper.getString(jsonObject, "material_prefix", "NONE"));
            String customPrefix = JsonHelper.getString(jsonObject, "custom_prefix", "");
            int growChance = JsonUtils.func_151208_a(jsonObject, "grow_chance", 20);
            int maxHarvestedBerries = JsonUtils.func_151208_a(jsonObject, "max_harvested_berries", 4);
            int lightLevel = JsonUtils.func_151208_a(jsonObject, "light_level", 0);
            int maxGrowLight = JsonUtils.func_151208_a(jsonObject, "max_grow_light", 10);
            JsonArray jsonArrayRecipe = JsonHelper.getJsonArray(jsonObject, "recipe_pattern", new JsonArray());
            IBlockState growBlock = JsonHelper.getBlock(jsonObject, "grow_block", Blocks.field_150348_b).func_176223_P();
            List<String> recipePattern = Lists.newArrayList("###");
            GenerationSettings generationSettings = JsonUtils.func_188177_a(jsonObject, "generation_settings", GenerationSettings.EMPTY, context, GenerationSettings.class);

            if(jsonArrayRecipe.size() != 0) {
                recipePattern = context.deserialize(jsonArrayRecipe, new TypeToken<List<String>>() {}.getType());
            }
            if(materialName.equals("none")) {
                return OreShrubRegistry.EMPTY;
            }
            return (new OreShrubVariant(materialName, prefix, rarity, shrubColor, berryColor) {
                @Override
                public IBlockState getBlockToGrow() {
                    return growBlock;
                }

                @Override
                public int getMaxGrowLight() {
                    return maxGrowLight;
                }
            }).setIsEnabled(isEnabled).setIsCustomShrub().setCustomPrefix(customPrefix, recipePattern).setGrowChance(growChance).setLightLevel(lightLevel).setMaxHarvestedBerries(maxHarvestedBerries).enableGeneration(generationSettings);
        }
    }
}
