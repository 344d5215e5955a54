/*
 * Checks the mod's network channel from the client side. It covers three things: the proxy
 * resolving the client player for a client-side context, matching discriminators on both sides of
 * the "oreshrubs" channel, and a shrub trap's enchantment sync. In the sync test, traps are placed
 * at POS in a client and a server world, and the server trap is ticked so it sends its sync. The
 * two enchantment lists are then compared as strings. Whether the message runs at once or waits
 * for a client tick depends on the sending thread, so the order of start, join and client tick
 * matters.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Biomes;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/** Client-bound messages (the shrub trap's sync) reach the client world and run on the client thread. */
public class ClientMessagesTest
{
	/**
	 * The same position is used in both worlds so the server trap's sync lands on the client trap.
	 */
	private static final BlockPos POS = new BlockPos(40, 64, -40);

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static TileEntityShrubTrap placeTrap(World world)
	{
		world.func_180501_a(POS, BlockRegistry.blockShrubTrap.func_176223_P(), 3);
		return (TileEntityShrubTrap) world.func_175625_s(POS);
	}

	/**
	 * Runs a fixed 60 update ticks; the tests rely on a sync being sent within them.
	 */
	private static void tickUntilSync(TileEntityShrubTrap trap)
	{
		for(int tick = 0; tick < 60; tick++)
			trap.func_73660_a();
	}

	@Test
	public void clientMessagesAreHandledForTheClientPlayer()
	{
		// A context with a null handler and Side.CLIENT is all the proxy gets to pick the player
		// from.
		MessageContext context = new MessageContext(null, Side.CLIENT);
		assertSame(Minecraft.func_71410_x().field_71439_g, OreShrubs.proxy.getPlayer(context));
	}

	@Test
	public void eachMessageHasOneIdOnBothSidesAsOnADedicatedServer()
	{
		SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.channels.get("oreshrubs");
		// Compares every client registration with every server registration; only pairs of one
		// client and one server side with the same message type are checked.
		for(SimpleNetworkWrapper.Registration client : channel.registrations)
			for(SimpleNetworkWrapper.Registration server : channel.registrations)
				if(client.side == Side.CLIENT && server.side == Side.SERVER && client.type == server.type)
					assertEquals(client.discriminator, server.discriminator);
		// The channel holds exactly two registrations in total.
		assertEquals(2, channel.registrations.size());
	}

	@Test
	public void trapSyncReachesTheClientWorldOnTheClientThread() throws InterruptedException
	{
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient clientWorld = mc.field_71441_e;
		TileEntityShrubTrap clientTrap = placeTrap(clientWorld);
		try
		{
			WorldServer serverWorld = new WorldServer(new WorldProvider(0, Biomes.OCEAN), 1L);
			TileEntityShrubTrap serverTrap = placeTrap(serverWorld);
			ItemStack enchanted = new ItemStack(BlockRegistry.blockShrubTrap);
			// The enchantment only makes the server trap's list non-null, so there is something to
			// compare.
			enchanted.func_77966_a(Enchantments.field_185303_l, 4);
			serverTrap.setEnchantments(enchanted.func_77986_q());

			// sent from another thread, the message waits for the client's next tick
			Thread serverThread = new Thread(() -> tickUntilSync(serverTrap));
			serverThread.start();
			// join makes the send finish before the assertion. The client trap still has no list,
			// because the message waits for the client thread.
			serverThread.join();
			assertNull(clientTrap.getEnchantmentList());
			// One client tick runs the waiting message.
			mc.func_71407_l();
			assertEquals(serverTrap.getEnchantmentList().toString(), clientTrap.getEnchantmentList().toString());

			// sent on the client thread, it runs at once
			clientTrap.setEnchantments(null);
			tickUntilSync(serverTrap);
			assertEquals(serverTrap.getEnchantmentList().toString(), clientTrap.getEnchantmentList().toString());
		}
		finally
		{
			// Takes the trap out of the shared client world so later tests don't find it at POS.
			clientWorld.func_175698_g(POS);
		}
	}
}
