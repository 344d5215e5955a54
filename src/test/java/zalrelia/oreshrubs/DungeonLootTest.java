/*
 * Checks where the mod's loot lands in loot tables and how its two loot functions build stacks.
 * Each test class boots the game once through GameBoot, then reads tables from the overworld's
 * loot table manager and rolls them with fixed seeds. lootOf turns 300 rolls into a sorted set of
 * describe strings, so a whole table can be compared to an expected set. Tests that change a
 * variant's enabled flag restore it in a finally block, because the flags are shared with every
 * later test in the run. The JSON test looks up serializers by function name through
 * LootFunctionManager, as a table entry names its function.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.handler.DungeonLootHandler;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.world.storage.loot.functions.LootFunctionRandomLootBag;
import zalrelia.oreshrubs.common.world.storage.loot.functions.LootFunctionRandomOreShrub;
import zalrelia.oreshrubs.common.world.storage.loot.functions.RandomLootBag;
import zalrelia.oreshrubs.common.world.storage.loot.functions.RandomOreShrub;

import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.LootFunctionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

/** The mod's loot in the forgotten shrine, shrub house and the game's chests, and its two loot functions. */
public class DungeonLootTest
{
	/**
	 * Empty condition array given to every entry, pool and function built here, so none of them is
	 * gated by a condition.
	 */
	private static final LootCondition[] NO_CONDITION = new LootCondition[0];
	/**
	 * Loot the overworld tables are expected to give: berries and shrubs of the iron, gold and
	 * experience variants. Tests copy this shared set before adding to it, so it stays unchanged
	 * for the others.
	 */
	private static final Set<String> OVERWORLD_LOOT = new HashSet<>(Arrays.asList("berries iron", "berries gold", "berries experience",
			"shrub iron", "shrub gold", "shrub experience"));

	@BeforeClass
	public static void boot()
	{
		// GameBoot.boot returns at once after its first call, so every test class can call it and
		// the game folder is wiped only once per run.
		GameBoot.boot();
	}

	@Test
	public void shrineAndShrubHouseGetRandomBerriesBagsAndEveryEnabledVariantsShrubsAndBerries()
	{
		// Server world whose loot table manager holds the tables after the mod's changes.
		WorldServer world = LootBagTesting.overworld();

		// One expected entry per registered variant that is enabled, named the way describe names
		// a bag, so disabling a variant shrinks this set too.
		Set<String> bagVariants = LootBagRegistry.instance().getAll().stream().filter(LootBagVariant::getIsEnabled)
				.map(variant -> "bag " + variant.getRegistryName()).collect(Collectors.toSet());
		bagVariants.add("random berries");
		// Equality means the shrine gives nothing else: no shrubs and no ore berries.
		assertEquals(bagVariants, lootOf(world, DungeonLootHandler.FORGOTTEN_SHRINE));

		Set<String> shrubHouse = new HashSet<>(OVERWORLD_LOOT);
		// The shrub house adds quartz, which none of the overworld sets has, plus random berries.
		shrubHouse.addAll(Arrays.asList("berries quartz", "shrub quartz", "random berries"));
		assertEquals(shrubHouse, lootOf(world, DungeonLootHandler.SHRUB_HOUSE));
	}

	@Test
	public void shrineBagsAreOfEnabledVariantsAndAdvancedOnlyWhereTheVariantHasThatForm()
	{
		// Disabled before the table is read and rolled; the finally block turns it back on so
		// later tests see every variant.
		LootBagVariants.IGLOO.setIsEnabled(false);
		try
		{
			WorldServer world = LootBagTesting.overworld();
			LootTable shrine = world.func_184146_ak().func_186521_a(DungeonLootHandler.FORGOTTEN_SHRINE);
			// Fixed seed 5 makes the 3000 rolls repeatable, so the fishing count below is the same
			// on every run.
			Random rand = new Random(5);
			int fishing = 0;
			for(int i = 0; i < 3000; i++)
				for(ItemStack stack : shrine.func_186462_a(rand, new LootContext.Builder(world).func_186471_a()))
					if(stack.func_77973_b() == ItemRegistry.itemLootBag)
					{
						LootBagVariant variant = LootBagHelper.instance().getVariantFromStack(stack);
						assertNotSame(LootBagVariants.IGLOO, variant);
						// A bag may be advanced only if its variant has an advanced form; the
						// assertion message names the variant that broke this.
						assertTrue(variant.getRegistryName(), variant.hasAdvancedVariant() || !LootBagHelper.instance().isAdvanced(stack));
						// Counted so the test can show that fishing bags were rolled at all; with
						// none, the hasAdvancedVariant check above would never meet a variant
						// lacking the advanced form.
						fishing += variant == LootBagVariants.FISHING ? 1 : 0;
					}
			assertTrue("fishing bags, which have no advanced form, were rolled", fishing > 0);
		}
		finally
		{
			LootBagVariants.IGLOO.setIsEnabled(true);
		}
	}

	@Test
	public void gameChestsGetShrubsAndBerriesOfTheVariantsGeneratingInTheirDimension()
	{
		WorldServer world = LootBagTesting.overworld();

		// This chest table gives only quartz berries and quartz shrubs.
		assertEquals(new HashSet<>(Arrays.asList("berries quartz", "shrub quartz")), lootOf(world, LootTableList.field_186425_g));
		// These two tables give exactly the overworld set.
		assertEquals(OVERWORLD_LOOT, lootOf(world, LootTableList.field_186424_f));
		assertEquals(OVERWORLD_LOOT, lootOf(world, LootTableList.field_186423_e));
		// Every stack rolled is counted, so an empty set means this table gave nothing in 300
		// rolls.
		assertTrue("no enabled variant grows in the end", lootOf(world, LootTableList.field_186421_c).isEmpty());
		// The pool named main still exists on this table even though nothing went into it.
		assertNotNull(world.func_184146_ak().func_186521_a(LootTableList.field_186421_c).getPool("main"));
		// This table had no main pool of its own; after loading it has one.
		assertNotNull("a table without a main pool gets one", world.func_184146_ak().func_186521_a(LootTableList.field_186429_k).getPool("main"));
	}

	@Test
	public void aTableWithAMainPoolGetsTheModsLootInThatPool()
	{
		WorldServer world = LootBagTesting.overworld();
		// Emerald entry with weight 20, quality 0 and no functions, named emerald; it shows
		// whether the table's own entries survive the mod's changes.
		LootEntry emerald = new LootEntryItem(Items.field_151166_bC, 20, 0, new LootFunction[0], NO_CONDITION, "emerald");
		// Pool named main, rolled exactly three times with no bonus rolls.
		LootPool main = new LootPool(new LootEntry[] {emerald}, NO_CONDITION, new RandomValueRange(3), new RandomValueRange(0), "main");
		// Builds the load event by hand around a fresh table, so the result of the handlers can be
		// read back from event.getTable().
		LootTableLoadEvent event = new LootTableLoadEvent(LootTableList.field_186422_d, new LootTable(new LootPool[] {main}), world.func_184146_ak());

		// Posting on the Forge bus runs the subscribed handlers, which may change the event's
		// table or set a new one.
		MinecraftForge.EVENT_BUS.post(event);

		// The emerald must still appear beside the overworld loot, so the pool's existing entry is
		// kept.
		Set<String> expected = new HashSet<>(OVERWORLD_LOOT);
		expected.add("minecraft:emerald");
		assertEquals(expected, lootOf(world, event.getTable()));
	}

	@Test
	public void randomFunctionsGiveBagsWithAdvancedOnesOneInRarityTimesTwoAndShrubsOrBerriesOfEnabledVariants()
	{
		LootContext context = new LootContext.Builder(LootBagTesting.overworld()).func_186471_a();
		// Fixed seed 7 keeps the ratios below repeatable.
		Random rand = new Random(7);
		// Function limited to two variants; each call picks one of them and may make the bag
		// advanced.
		LootFunction bags = new LootFunctionRandomLootBag(NO_CONDITION, Arrays.asList(LootBagVariants.BONUS_CHEST, LootBagVariants.END_CITY));
		// Index 0 counts bonus chest bags and index 1 end city bags; advanced counts the advanced
		// ones of each.
		int[] made = new int[2], advanced = new int[2];
		for(int i = 0; i < 4000; i++)
		{
			ItemStack bag = bags.func_186553_a(new ItemStack(ItemRegistry.itemLootBag), rand, context);
			int which = LootBagHelper.instance().getVariantFromStack(bag) == LootBagVariants.BONUS_CHEST ? 0 : 1;
			made[which]++;
			advanced[which] += LootBagHelper.instance().isAdvanced(bag) ? 1 : 0;
		}
		// The two variants are picked about evenly: near 2000 of 4000, within 150.
		assertEquals(2000, made[0], 150);
		// A variant of rarity r comes out advanced about one time in 2r; rarity 1 gives about half
		// of roughly 2000 bonus chest bags, within 120.
		assertEquals("rarity 1: one in two", made[0] / 2.0, advanced[0], 120);
		// Rarity 10 gives one in 20: about 2000 end city bags make about 100 advanced ones, within
		// 40.
		assertEquals("rarity 10: one in twenty", made[1] / 20.0, advanced[1], 40);

		// With the berries flag true, the berries stack becomes gold berries and keeps its size of
		// 5.
		ItemStack berries = new LootFunctionRandomOreShrub(NO_CONDITION, Arrays.asList(OreShrubVariants.GOLD), true)
				.func_186553_a(new ItemStack(ItemRegistry.itemOreBerries, 5), rand, context);
		assertEquals("berries gold", describe(berries));
		assertEquals(5, berries.func_190916_E());
		// With the flag false, the input stack, here two apples, becomes an iron shrub and keeps
		// its count of 2.
		ItemStack shrubs = new LootFunctionRandomOreShrub(NO_CONDITION, Arrays.asList(OreShrubVariants.IRON), false)
				.func_186553_a(new ItemStack(Items.field_151034_e, 2), rand, context);
		assertEquals("shrub iron", describe(shrubs));
		assertEquals(2, shrubs.func_190916_E());
		// Copper has to be disabled in this setup for the next check to mean anything.
		assertFalse(OreShrubVariants.COPPER.getIsEnabled());
		ItemStack apple = new ItemStack(Items.field_151034_e, 2);
		// assertSame: the very same stack object comes back when every listed variant is disabled.
		assertSame("a disabled variant changes nothing", apple,
				new LootFunctionRandomOreShrub(NO_CONDITION, Arrays.asList(OreShrubVariants.COPPER), false).func_186553_a(apple, rand, context));
	}

	@Test
	public void lootTableJsonNamesTheVariantsAndUnknownNamesFail()
	{
		// The serializers are known from the start, before any table that makes the functions is loaded.
		LootContext context = new LootContext.Builder(LootBagTesting.overworld()).func_186471_a();

		// Bag variant names in JSON carry a lootbag prefix; lootbagigloo reads as the igloo
		// variant.
		JsonObject bagJson = json("{'function': 'random_lootbag', 'lootbag_types': ['lootbagigloo']}");
		// The cast checks that the name random_lootbag resolves to LootFunctionRandomLootBag.
		LootFunctionRandomLootBag bags = (LootFunctionRandomLootBag) read(bagJson);
		assertEquals("bag igloo", describe(bags.func_186553_a(new ItemStack(ItemRegistry.itemLootBag), new Random(), context)));
		JsonObject written = new JsonObject();
		// Written with a null Gson context; the list written must equal the one read, names and
		// order alike.
		new LootFunctionRandomLootBag.Serializer().func_186532_a(written, bags, null);
		assertEquals(bagJson.get("lootbag_types"), written.get("lootbag_types"));

		// getBerries true makes the function give berries; shrub variant names carry an
		// oreShrubVariant prefix.
		JsonObject shrubJson = json("{'function': 'random_oreshrub', 'getBerries': true, 'oreshrub_types': ['oreShrubVariantquartz']}");
		LootFunction shrubs = read(shrubJson);
		assertEquals("berries quartz", describe(shrubs.func_186553_a(new ItemStack(ItemRegistry.itemOreBerries), new Random(), context)));
		// written as the game writes a table, through Gson, and read back
		JsonObject shrubsWritten = new GsonBuilder().registerTypeAdapter(LootFunctionRandomOreShrub.class, (JsonSerializer<LootFunctionRandomOreShrub>) (function, type, gson) -> {
			// The adapter writes the function name first and then lets the mod's serializer add
			// its own fields to the same object.
			JsonObject object = json("{'function': 'random_oreshrub'}");
			new LootFunctionRandomOreShrub.Serializer().func_186532_a(object, function, gson);
			return object;
		}).create().toJsonTree(shrubs).getAsJsonObject();
		// The whole object, getBerries flag included, must come back equal to the text it was read
		// from.
		assertEquals(shrubJson, shrubsWritten);
		assertEquals("berries quartz", describe(read(shrubsWritten).func_186553_a(new ItemStack(ItemRegistry.itemOreBerries), new Random(), context)));

		// the older functions read the names they write, too
		assertEquals("bag igloo", describe(new RandomLootBag.Serializer().func_186530_b(bagJson, null, NO_CONDITION).func_186553_a(new ItemStack(ItemRegistry.itemLootBag), new Random(), context)));
		// Both serializers get a null Gson context and no conditions, as read passes them.
		assertEquals("berries quartz", describe(new RandomOreShrub.Serializer().func_186530_b(shrubJson, null, NO_CONDITION).func_186553_a(new ItemStack(ItemRegistry.itemOreBerries), new Random(), context)));

		// Neither name matches a registered variant; each must make read throw
		// JsonSyntaxException, and reaching fail means the name was accepted.
		for(String unknown : new String[] {"{'function': 'random_lootbag', 'lootbag_types': ['lootbagtreasure']}",
				"{'function': 'random_oreshrub', 'getBerries': false, 'oreshrub_types': ['oreShrubVariantmithril']}"})
			try
			{
				read(json(unknown));
				fail(unknown);
			}
			catch(JsonSyntaxException expected)
			{
			}
	}

	private static JsonObject json(String text)
	{
		// JsonParser parses leniently, so the single-quoted texts above are accepted.
		return new JsonParser().parse(text).getAsJsonObject();
	}

	/** As the game reads a function of a loot table entry: the serializer named by "function". */
	private static LootFunction read(JsonObject function)
	{
		// A name without a namespace resolves under minecraft, so random_lootbag becomes
		// minecraft:random_lootbag for the lookup.
		ResourceLocation name = new ResourceLocation(JsonUtils.func_151200_h(function, "function"));
		// Passes a null Gson context and no conditions to the serializer's read.
		return LootFunctionManager.func_186583_a(name).func_186530_b(function, null, NO_CONDITION);
	}

	/** What the table gives over many rolls. */
	private static Set<String> lootOf(WorldServer world, ResourceLocation table)
	{
		// Reads the table through the world's loot table manager, then rolls it like any other
		// table.
		return lootOf(world, world.func_184146_ak().func_186521_a(table));
	}

	private static Set<String> lootOf(WorldServer world, LootTable table)
	{
		// Seed 3 makes every call repeatable; 300 rolls give rare entries enough chances to show
		// up.
		Random rand = new Random(3);
		// TreeSet drops duplicates and sorts the names, so a failed assertEquals prints them in
		// order.
		Set<String> loot = new TreeSet<>();
		for(int i = 0; i < 300; i++)
			for(ItemStack stack : table.func_186462_a(rand, new LootContext.Builder(world).func_186471_a()))
				loot.add(describe(stack));
		return loot;
	}

	private static String describe(ItemStack stack)
	{
		// Mod items become their kind plus the variant's registry name; anything else falls
		// through to its item registry name, such as minecraft:emerald.
		if(stack.func_77973_b() == ItemRegistry.itemRandomBerries)
			return "random berries";
		if(stack.func_77973_b() == ItemRegistry.itemLootBag)
			return "bag " + LootBagHelper.instance().getVariantFromStack(stack).getRegistryName();
		if(stack.func_77973_b() == ItemRegistry.itemOreBerries)
			return "berries " + OreShrubHelper.instance().getVariantFromBerries(stack).getRegistryName();
		// A shrub in item form is an ItemBlock whose block is a BlockOreShrub, and that block
		// carries the variant.
		if(stack.func_77973_b() instanceof ItemBlock && ((ItemBlock) stack.func_77973_b()).func_179223_d() instanceof BlockOreShrub)
			return "shrub " + ((BlockOreShrub) ((ItemBlock) stack.func_77973_b()).func_179223_d()).getOreShrubVariant().getRegistryName();
		return stack.func_77973_b().getRegistryName().toString();
	}
}
