/*
 * Builds loot entries for each enabled ore shrub variant that can generate, and adds them to the
 * main pool of certain chest loot tables as each table loads. On the first table load, initLoot
 * sorts the variants by generation dimension into three lists, with one berries entry and one
 * shrub entry per variant. lootTableLoad then appends the list that matches the loading table's
 * name.
 */
package zalrelia.oreshrubs.common.handler;

import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.item.Item;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.RandomChance;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraft.world.storage.loot.functions.SetNBT;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Appends shrub items to some chest loot tables as they load, sorted by the dimension each shrub
 * type generates in.
 */
// Not an event subscriber: DungeonLootHandler adds the shrub loot to the chest tables.
public class LootHandler
{
	private static final LootCondition[] NO_CONDITION = new LootCondition[0];
	/**
	 * Per-dimension entry lists; they stay null until the first table load builds them.
	 */
	private static List<LootEntryItem> lootEndChests;
	private static List<LootEntryItem> lootNetherChests;
	private static List<LootEntryItem> lootOverworldChests;

	private static void initLoot()
	{
		lootEndChests = new ArrayList<LootEntryItem>();
		lootNetherChests = new ArrayList<LootEntryItem>();
		lootOverworldChests = new ArrayList<LootEntryItem>();

		for(OreShrubVariant type : OreShrubRegistry.instance().getAll())
		{
			// Variants that are disabled or cannot generate shrubs are left out of every list.
			if(type.getIsEnabled() && type.canGenerateShrubs())
			{
				GenerationSettings settings = type.getGenerationSettings();

				// Dimension 0 feeds lootOverworldChests, -1 lootNetherChests and 1 lootEndChests,
				// and any other dimension adds nothing. Berries weigh the variant's rarity and
				// shrubs rarity plus 5, so rarity 10 gives weights 10 and 15.
				switch(settings.getDimension())
				{
					case 0 :
						lootOverworldChests.add(getOreBerriesLoot(type, type.getRarity(), 3, 9));
						lootOverworldChests.add(getOreShrubLoot(type, type.getRarity() + 5, 1, 2));
						break;

					case -1 :
						lootNetherChests.add(getOreBerriesLoot(type, type.getRarity(), 3, 9));
						lootNetherChests.add(getOreShrubLoot(type, type.getRarity() + 5, 1, 2));
						break;

					case 1 :
						lootEndChests.add(getOreBerriesLoot(type, type.getRarity(), 3, 9));
						lootEndChests.add(getOreShrubLoot(type, type.getRarity() + 5, 1, 2));

					default :
				}
			}
		}
	}

	@SubscribeEvent
	public static void lootTableLoad(LootTableLoadEvent event)
	{
		// If any list is still null, all three are rebuilt, so later loads reuse the first build.
		if(lootEndChests == null || lootNetherChests == null || lootOverworldChests == null)
			initLoot();

		LootPool pool = event.getTable().getPool("main");

		// Tables without a main pool get a new empty one that rolls 5 to 10 times with no bonus
		// rolls; tables matching no name below keep that pool but gain no entries.
		if(pool == null)
		{
			pool = new LootPool(new LootEntry[0], NO_CONDITION, new RandomValueRange(5, 10), new RandomValueRange(0), "main");
			event.getTable().addPool(pool);
		}

		// One table name receives the Nether list, one the End list, and three share the Overworld
		// list; null entries are skipped.
		if(LootTableList.field_186425_g.equals(event.getName()))
			for(LootEntryItem lootItem : lootNetherChests)
			{
				if(lootItem != null)
					pool.addEntry(lootItem);
			}

		else if(LootTableList.field_186421_c.equals(event.getName()))
			for(LootEntryItem lootItem : lootEndChests)
			{
				if(lootItem != null)
					pool.addEntry(lootItem);
			}

		else if(LootTableList.field_186424_f.equals(event.getName()) || 
				LootTableList.field_186422_d.equals(event.getName()) ||
				LootTableList.field_186423_e.equals(event.getName()))
			for(LootEntryItem lootItem : lootOverworldChests)
			{
				if(lootItem != null)
					pool.addEntry(lootItem);
			}
	}

	/**
	 * When its 50 percent chance passes, the berries entry drops 3 to 9 items carrying the tag of
	 * OreShrubHelper's berry stack for this variant. Quality 0 keeps the weight independent of
	 * luck, and the name pairs the registry name with the kind.
	 */
	private static LootEntryItem getOreBerriesLoot(OreShrubVariant type, int weight, int min, int max)
	{
		if(type != null && type.getIsEnabled())
		{
			LootFunction amount = new SetCount(NO_CONDITION, new RandomValueRange(min, max));
			LootFunction nbt = new SetNBT(NO_CONDITION, OreShrubHelper.instance().getBerries(type).func_77978_p());
			LootCondition randomChance = new RandomChance(0.5F);
			return new LootEntryItem(
					ItemRegistry.itemOreBerries,
					weight,
					0,
					new LootFunction[] {amount, nbt},
					new LootCondition[] {randomChance},
					type.getRegistryName() + "OreBerries");
		}

		return null;
	}

	/**
	 * Gives a 30 percent chance of 1 to 2 of the item from OreShrubHelper's shrub stack; no tag is
	 * copied.
	 */
	private static LootEntryItem getOreShrubLoot(OreShrubVariant type, int weight, int min, int max)
	{
		if(type != null && type.getIsEnabled())
		{
			Item item = OreShrubHelper.instance().getShrub(type).func_77973_b();
			LootFunction amount = new SetCount(NO_CONDITION, new RandomValueRange(min, max));
			LootCondition randomChance = new RandomChance(0.3F);
			return new LootEntryItem(
					item,
					weight,
					0,
					new LootFunction[] {amount},
					new LootCondition[] {randomChance},
					type.getRegistryName() + "OreShrub");
		}

		return null;
	}
}
