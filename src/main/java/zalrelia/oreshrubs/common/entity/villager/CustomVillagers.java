/*
 * Registers the shrub collector villager. It sets up a profession with its two textures, a village
 * creation handler, the structure id of the shrub house component, and one career with trade tiers
 * 1 to 5. The tiers mix random ore shrub and loot bag trades with fixed berry and random shrub
 * trades. The profession is assigned and registered before the career is built from it.
 */
package zalrelia.oreshrubs.common.entity.villager;

import zalrelia.oreshrubs.common.entity.villager.trade.BasicTrade;
import zalrelia.oreshrubs.common.entity.villager.trade.BurnedToNewShrubTrade;
import zalrelia.oreshrubs.common.entity.villager.trade.RandomLootBagTrade;
import zalrelia.oreshrubs.common.entity.villager.trade.RandomOreShrubTrade;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.world.gen.village.component.VillageComponentShrubHouse;
import zalrelia.oreshrubs.common.world.gen.village.handler.VillageComponentShrubHouseHandler;

import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.entity.passive.EntityVillager.PriceInfo;
import net.minecraft.item.ItemStack;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerProfession;

public class CustomVillagers {

	/**
	 * Set only by init, and null until init runs.
	 */
	public static VillagerProfession shrubCollectorProfession;

	public static void init() {
		// Create the profession
		shrubCollectorProfession = new VillagerProfession("oreshrubs:shrub_guy", "oreshrubs:textures/entity/villager/shrub_collector.png",
				"oreshrubs:textures/entity/villager/shrub_collector_zombie.png");
		// Registered before the career below, which is constructed from this profession.
		VillagerRegistry.instance().register(CustomVillagers.shrubCollectorProfession);

		// Register everything for the shrubhouse
		VillagerRegistry.instance().registerVillageCreationHandler(new VillageComponentShrubHouseHandler());
		// Pairs VillageComponentShrubHouse with the id 'oreshrubs:shrubHouseStructure' in
		// MapGenStructureIO.
		MapGenStructureIO.func_143031_a(VillageComponentShrubHouse.class, "oreshrubs:shrubHouseStructure");

		// Register the trades

		VillagerCareer career = new VillagerCareer(shrubCollectorProfession, "oreshrubs.shrub_collector");
		// RandomOreShrubTrade is listed four times at tiers 1 and 2 and twice at tiers 3 to 5,
		// next to one RandomLootBagTrade per tier.
		career.addTrade(1,
				new ITradeList[] { new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomLootBagTrade() });
		career.addTrade(2,
				new ITradeList[] { new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomLootBagTrade() });
		// BurnedToNewShrubTrade appears only at tiers 3 and 4.
		career.addTrade(3, new ITradeList[] { new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomLootBagTrade(), new BurnedToNewShrubTrade() });
		// Tier 4 adds two berry trades, with the ItemStack given as the first or as the second
		// BasicTrade argument; only the first of them is capped by setMaxTrades(4).
		career.addTrade(4,
				new ITradeList[] { new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomLootBagTrade(), new BurnedToNewShrubTrade(),
						new BasicTrade(new ItemStack(ItemRegistry.itemRandomBerries), new PriceInfo(4, 8), new PriceInfo(1, 2)).setMaxTrades(4),
						new BasicTrade(new PriceInfo(2, 4), new ItemStack(ItemRegistry.itemRandomBerries), new PriceInfo(1, 2)) });
		// Tier 5 does the same with the random shrub block and caps the second trade, whose first
		// PriceInfo spans 24 to 64, at two uses.
		career.addTrade(5,
				new ITradeList[] { new RandomOreShrubTrade(), new RandomOreShrubTrade(), new RandomLootBagTrade(),
						new BasicTrade(new ItemStack(BlockRegistry.blockRandomShrub), new PriceInfo(1, 2), new PriceInfo(4, 8)),
						new BasicTrade(new PriceInfo(24, 64), new ItemStack(BlockRegistry.blockRandomShrub), new PriceInfo(1, 1)).setMaxTrades(2) });
	}
}
