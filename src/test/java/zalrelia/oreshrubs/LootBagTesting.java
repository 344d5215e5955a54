package zalrelia.oreshrubs;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootEntry;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * A server world with a player, and loot for a game table: the game's own tables hold no entries in
 * the stand-in, so a test puts emeralds into one while it runs (tables are built once per world).
 */
public final class LootBagTesting
{
	private static ResourceLocation emeraldTable;
	private static int emeraldRolls;

	static
	{
		MinecraftForge.EVENT_BUS.register(LootBagTesting.class);
	}

	static WorldServer overworld()
	{
		return new WorldServer(new WorldProvider(0), 42L);
	}

	/** A player on the server holding the stack in the selected hotbar slot 0. */
	static EntityPlayerMP playerHolding(WorldServer world, ItemStack held)
	{
		EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"));
		player.field_71071_by.func_70299_a(0, held);
		return player;
	}

	/** Runs the body while the table rolls that many single emeralds (one stack each). */
	static void withEmeralds(ResourceLocation table, int rolls, Runnable body)
	{
		emeraldTable = table;
		emeraldRolls = rolls;
		try
		{
			body.run();
		}
		finally
		{
			emeraldTable = null;
		}
	}

	@SubscribeEvent
	public static void onLootTableLoad(LootTableLoadEvent event)
	{
		if(event.getName().equals(emeraldTable))
		{
			LootEntry emerald = new LootEntryItem(Items.field_151166_bC, 1, 0, new LootFunction[0], new LootCondition[0], "emerald");
			event.getTable().addPool(new LootPool(new LootEntry[] {emerald}, new LootCondition[0], new RandomValueRange(emeraldRolls), new RandomValueRange(0), "test_emeralds"));
		}
	}

	/** How many of the item the player's main inventory holds. */
	static int count(EntityPlayerMP player, Item item)
	{
		int count = 0;
		for(ItemStack stack : player.field_71071_by.field_70462_a)
			if(stack.func_77973_b() == item)
				count += stack.func_190916_E();
		return count;
	}
}
