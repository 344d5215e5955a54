package zalrelia.oreshrubs.common.config;

/**
 * Defaults for the values ConfigHandler reads. Each non-final field is passed as the default and
 * then overwritten with the file value, so code reading these after loading sees the configured
 * values, and before it the initializers. WORLD_GEN_VERSION is final and has no config key.
 */
public class Configs
{

	/**
	 * Version of the world generation.
	 */
	public static final int WORLD_GEN_VERSION = 1;

	/**
	 * If true, shrubs like uranium or lead will give negative effects when collide with them.
	 */
	public static boolean enableNegativeShrubEffects = true;

	/**
	 * If a chunk have not generated ore shrubs, a regeneration will happen in this chunk. Useful, if you add this mod later to the game and want ore shrubs in already discovered chunks.
	 */
	public static boolean enableOreShrubsRetrogen = true;

	/**
	 * If true, all loot bags will be disabled.
	 */
	public static boolean disableLootBags = false;

	/**
	 * Enables or disables ore shrub generation.
	 */
	public static boolean enableOreShrubGeneration = true;

	/**
	 * Enables or disables the generation of forgotten shrines.
	 */
	public static boolean enableForgottenShrineGeneration = true;

	/**
	 * The minimum distance between two forgotten shrines. They should be rare!
	 */
	public static int forgottenShrineMinChunkDistance = 50;

	/**
	 * Enables or disables the recipe for the bottle o' enchanting with experience berries.
	 */
	public static boolean enableExperienceBottleRecipe = true;

	/**
	 * If true, a separate yellorium ingot recipe will be registered.
	 */
	public static boolean enableExtraYellorumRecipe = false;

	/**
	 * Enables or disables the crafting recipe for the shrub trap.
	 */
	public static boolean enableShrubTrapRecipe = true;

	/**
	 * Enables or disables the crafting recipe for the wither proof shrub trap.
	 */
	public static boolean enableShrubTrapWitherProofRecipe = true;

	/**
	 * Enables or disables the crafting recipe for the growing powder.
	 */
	public static boolean enableGrowingPowder = true;

}
