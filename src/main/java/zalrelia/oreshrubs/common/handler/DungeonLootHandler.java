/*
 * Injects Ore Shrubs entries into loot tables as they load. The static block registers the two mod
 * tables with LootTableList. onLootTableLoad takes each table's "main" pool, creating one when it
 * is absent, and then adds entries by table name. The two mod tables get fixed item entries. The
 * listed LootTableList tables get ore berry and shrub entries through addShrubsLoot, filtered to
 * enabled variants that generate shrubs in dimension -1, 1 or 0. Variant lists are filtered when
 * each table loads, so enabled flags and generation settings must be in place before then.
 */
package zalrelia.oreshrubs.common.handler;

import java.util.List;
import java.util.stream.Collectors;

import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;
import zalrelia.oreshrubs.common.world.storage.loot.functions.LootFunctionRandomLootBag;
import zalrelia.oreshrubs.common.world.storage.loot.functions.LootFunctionRandomOreShrub;

import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.RandomChance;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Adds Ore Shrubs items to certain loot pools.
 * 
 */
@Mod.EventBusSubscriber
public class DungeonLootHandler {
	/** Loot table of the forgotten shrine. */
	public static final ResourceLocation FORGOTTEN_SHRINE = new ResourceLocation(
			"oreshrubs", "forgotten_shrine");

	/** Loot table of the shrub house. */
	public static final ResourceLocation SHRUB_HOUSE = new ResourceLocation(
			"oreshrubs", "shrub_house");

	/**
	 * Empty array shared by every pool, entry and function here that carries no condition.
	 */
	private static final LootCondition[] NO_CONDITION = new LootCondition[0];

	static {
		// Runs once, when the class is first loaded, so both mod tables are registered with
		// LootTableList before any of their load events.
		LootTableList.func_186375_a(FORGOTTEN_SHRINE);
		LootTableList.func_186375_a(SHRUB_HOUSE);
	}

	@SubscribeEvent
	public static void onLootTableLoad(LootTableLoadEvent event) {
		// The pool is fetched before the name checks, so every loading table that lacks "main"
		// gains an empty pool, even when no branch below adds to it.
		LootPool pool = event.getTable().getPool("main");

		if (pool == null) {
			// New pool: no entries, no conditions, 2..3 rolls and zero bonus rolls.
			pool = new LootPool(new LootEntry[0], NO_CONDITION,
					new RandomValueRange(2F, 3F), new RandomValueRange(0F),
					"main");
			event.getTable().addPool(pool);
		}

		if (FORGOTTEN_SHRINE.equals(event.getName())) {
			// Forgotten shrine: random berries at weight 15 in counts of 2..4. Loot bags come one
			// at a time at weight 10, with the variant picked from the enabled bags, and only
			// pass the 50% chance condition half the time.
			LootFunction randomBerriesAmount = new SetCount(NO_CONDITION,
					new RandomValueRange(2F, 4F));
			LootEntryItem randomBerriesEntry = new LootEntryItem(
					ItemRegistry.itemRandomBerries, 15, 0,
					new LootFunction[] { randomBerriesAmount }, NO_CONDITION,
					"randomBerries");
			pool.addEntry(randomBerriesEntry);

			LootFunction lootBagAmount = new SetCount(NO_CONDITION,
					new RandomValueRange(1F));
			LootFunction lootBagNBT = new LootFunctionRandomLootBag(
					NO_CONDITION, LootBagRegistry.instance().getAll().stream()
							.filter(LootBagVariant::getIsEnabled).collect(Collectors.toList()));
			LootCondition randomChance = new RandomChance(0.5f);
			LootEntryItem lootBagEntry = new LootEntryItem(
					ItemRegistry.itemLootBag, 10, 0,
					new LootFunction[] { lootBagAmount, lootBagNBT },
					new LootCondition[] { randomChance }, "randomLootBag");
			pool.addEntry(lootBagEntry);
		} else if (SHRUB_HOUSE.equals(event.getName())) {
			// Shrub house takes every enabled variant whatever its dimension, without the
			// shrub-generation check, and adds random berries at weight 5 in counts of 1..3.
			addShrubsLoot(pool, OreShrubRegistry.instance().getAll().stream()
					.filter(OreShrubVariant::getIsEnabled)
					.collect(Collectors.toList()));
			LootFunction randomBerriesAmount = new SetCount(NO_CONDITION,
					new RandomValueRange(1F, 3F));
			LootEntryItem randomBerriesEntry = new LootEntryItem(
					ItemRegistry.itemRandomBerries, 5, 0,
					new LootFunction[] { randomBerriesAmount }, NO_CONDITION,
					"randomBerries");
			pool.addEntry(randomBerriesEntry);
		} else if (LootTableList.field_186425_g.equals(event.getName())) {
			// Only enabled variants that can generate shrubs and whose generation dimension is -1
			// go into this table; the next two branches do the same for dimensions 1 and 0.
			List<OreShrubVariant> netherOreShrubVariants = OreShrubRegistry
					.instance().getAll().stream()
					.filter((shrubType) -> shrubType.getIsEnabled()
							&& shrubType.canGenerateShrubs()
							&& shrubType.getGenerationSettings()
									.getDimension() == -1)
					.collect(Collectors.toList());
			addShrubsLoot(pool, netherOreShrubVariants);
		} else if (LootTableList.field_186421_c.equals(event.getName())) {
			List<OreShrubVariant> endOreShrubVariants = OreShrubRegistry
					.instance().getAll().stream()
					.filter((shrubType) -> shrubType.getIsEnabled()
							&& shrubType.canGenerateShrubs()
							&& shrubType.getGenerationSettings()
									.getDimension() == 1)
					.collect(Collectors.toList());
			addShrubsLoot(pool, endOreShrubVariants);
		} else if (LootTableList.field_186424_f.equals(event.getName())
				|| LootTableList.field_186422_d.equals(event.getName())
				|| LootTableList.field_186423_e.equals(event.getName())) {
			List<OreShrubVariant> overworldOreShrubVariants = OreShrubRegistry
					.instance().getAll().stream()
					.filter((shrubType) -> shrubType.getIsEnabled()
							&& shrubType.canGenerateShrubs()
							&& shrubType.getGenerationSettings()
									.getDimension() == 0)
					.collect(Collectors.toList());
			addShrubsLoot(pool, overworldOreShrubVariants);
		}
	}

	/**
	 * Adds two entries that share one variant list. Ore berries come at weight 15, 4..8 per drop,
	 * and pass their chance condition 70% of the time. Shrubs come at weight 10, 1..2 per drop,
	 * and pass 40% of the time. The boolean given to LootFunctionRandomOreShrub is true for
	 * berries and false for shrubs. A null or empty list adds nothing, so a dimension with no
	 * matching variants leaves the pool unchanged.
	 */
	private static void addShrubsLoot(LootPool pool,
			List<OreShrubVariant> shrubs) {
		if (shrubs == null || shrubs.size() <= 0) {
			return;
		}

		LootFunction oreBerryAmount = new SetCount(NO_CONDITION,
				new RandomValueRange(4F, 8F));
		LootFunction oreBerryNBT = new LootFunctionRandomOreShrub(NO_CONDITION,
				shrubs, true);
		LootCondition oreBerryChance = new RandomChance(0.7f);
		pool.addEntry(new LootEntryItem(ItemRegistry.itemOreBerries, 15, 0,
				new LootFunction[] { oreBerryAmount, oreBerryNBT },
				new LootCondition[] { oreBerryChance }, "randomOreBerries"));

		LootFunction oreShrubAmount = new SetCount(NO_CONDITION,
				new RandomValueRange(1F, 2F));
		LootFunction oreShrubNBT = new LootFunctionRandomOreShrub(NO_CONDITION,
				shrubs, false);
		LootCondition oreShrubChance = new RandomChance(0.4f);
		pool.addEntry(new LootEntryItem(Items.field_151034_e, 10, 0,
				new LootFunction[] { oreShrubAmount, oreShrubNBT },
				new LootCondition[] { oreShrubChance }, "randomOreShrub"));
	}
}
