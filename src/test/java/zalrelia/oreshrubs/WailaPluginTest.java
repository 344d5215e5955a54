/*
 * Boots the game, then checks the mod's Waila setting for the shrub trap: it is registered under
 * the mod name "Ore Shrubs" and starts on. A trap is placed by using its item, which carries two
 * enchantments, and Waila's body text for the placed block must list them while the setting is on
 * and be empty while it is off. A trap block set straight into the world, without an item, shows
 * no lines.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import mcp.mobius.waila.Waila;
import mcp.mobius.waila.WailaRegistrar;
import zalrelia.oreshrubs.common.compat.waila.OreShrubsWailaPlugin;
import zalrelia.oreshrubs.common.registry.BlockRegistry;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldProvider;

/** What the mod's Waila plug-in adds: its setting and the enchantments of the shrub trap looked at. */
public class WailaPluginTest
{
	/**
	 * The trap is placed on the top face of this block, so it ends up one block above.
	 */
	private static final BlockPos GROUND = new BlockPos(0, 63, 0);

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void shrubTrapShowsItsEnchantmentsWhileTheSettingIsOn()
	{
		WailaRegistrar registrar = Waila.getRegistrar();
		assertEquals("Ore Shrubs", registrar.configModNames.get(OreShrubsWailaPlugin.CONFIG_SHRUB_TRAP));
		assertTrue(registrar.getConfig(OreShrubsWailaPlugin.CONFIG_SHRUB_TRAP));

		WorldClient world = new WorldClient(new WorldProvider(0, Biomes.OCEAN), 0L);
		EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Looker"));
		world.func_180501_a(GROUND, Blocks.field_150348_b.func_176223_P(), 3);
		ItemStack trap = new ItemStack(BlockRegistry.blockShrubTrap);
		trap.func_77966_a(Enchantments.field_185304_p, 2);
		trap.func_77966_a(Enchantments.field_77334_n, 1);
		player.func_184611_a(EnumHand.MAIN_HAND, trap);
		// Using the item on the UP face of GROUND must succeed, which places the trap above it
		// with the stack's enchantments.
		assertEquals(EnumActionResult.SUCCESS, trap.func_77973_b().func_180614_a(player, world, GROUND, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F));
		BlockPos trapPos = GROUND.func_177984_a();

		// Lines follow the order the enchantments were added to the stack, each with its level in
		// Roman numerals.
		assertEquals(Arrays.asList("Looting II", "Fire Aspect I"), Waila.getBody(world, trapPos, player));
		registrar.setConfig(OreShrubsWailaPlugin.CONFIG_SHRUB_TRAP, false);
		try
		{
			assertEquals(Arrays.asList(), Waila.getBody(world, trapPos, player));
		}
		finally
		{
			// Restored in finally so a failure does not leave the setting off for other tests.
			registrar.setConfig(OreShrubsWailaPlugin.CONFIG_SHRUB_TRAP, true);
		}
		// a trap without enchantments shows none
		world.func_180501_a(trapPos.func_177968_d(), BlockRegistry.blockShrubTrap.func_176223_P(), 3);
		assertEquals(Arrays.asList(), Waila.getBody(world, trapPos.func_177968_d(), player));
	}
}
