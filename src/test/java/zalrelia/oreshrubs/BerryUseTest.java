/*
 * Tests what happens when a player uses berries held in the main hand: random berries, experience
 * berries, compressed berries, and berries whose variant has no effect. Each test builds a fresh
 * server world with seed 11 and gives a new player the stack through playerWith. It then triggers
 * the use through use, which goes to the item of the main-hand stack, so one helper covers every
 * berry item. Assertions read the stack's count, the player's inventory and the world's entity
 * list. GameBoot.boot runs once before any registry or item is touched.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/** Using berries held in hand. */
public class BerryUseTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	/**
	 * Each call gets a random UUID, so players built in the same test have distinct profiles.
	 */
	private static EntityPlayer playerWith(World world, ItemStack stack)
	{
		EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Eater"));
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		return player;
	}

	private static ActionResult<ItemStack> use(World world, EntityPlayer player)
	{
		// The item is looked up from the stack in hand, so the same call reaches random, plain or
		// compressed berry items depending on what playerWith was given.
		return player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
	}

	@Test
	public void randomBerriesGiveOneOrTwoBerriesOfAnEnabledVariant()
	{
		World world = new WorldServer(new WorldProvider(0), 11L);
		ItemStack randomBerries = new ItemStack(ItemRegistry.itemRandomBerries, 3);
		EntityPlayer player = playerWith(world, randomBerries);
		assertEquals(EnumActionResult.SUCCESS, use(world, player).func_188397_a());
		// One of the three random berries is used up, so the count drops from 3 to 2.
		assertEquals(2, randomBerries.func_190916_E());

		// The berries given are expected in slot 1, while the main hand still holds the two random
		// berries left over.
		ItemStack given = player.field_71071_by.func_70301_a(1);
		assertSame(ItemRegistry.itemOreBerries, given.func_77973_b());
		assertTrue(given.func_190916_E() == 1 || given.func_190916_E() == 2);
		OreShrubVariant variant = OreShrubHelper.instance().getVariantFromBerries(given);
		// The variant drawn has to be one the registry holds and one that is enabled.
		assertTrue(OreShrubRegistry.instance().getAll().contains(variant));
		assertTrue(variant.getIsEnabled());
	}

	@Test
	public void experienceBerriesSpawnExperienceForOneBerryOrTheWholeStackWhenSneaking()
	{
		World world = new WorldServer(new WorldProvider(0), 11L);
		OreShrubVariant experience = OreShrubRegistry.instance().getFromRegistryName("experience");
		ItemStack berries = OreShrubHelper.instance().getBerries(experience, 5);
		EntityPlayer player = playerWith(world, berries);
		assertEquals(EnumActionResult.SUCCESS, use(world, player).func_188397_a());
		assertEquals(4, berries.func_190916_E());
		// One berry gives an orb with 8 here. The sneaking use below expects 32 from the four
		// remaining berries, which is 8 per berry.
		assertEquals(8, ((EntityXPOrb) world.field_72996_f.get(0)).field_70530_e);

		player.func_70095_a(true);
		assertEquals(EnumActionResult.SUCCESS, use(world, player).func_188397_a());
		assertTrue(berries.func_190926_b());
		// The four remaining berries spawn one orb together, not four, so the list holds exactly 2
		// entities.
		assertEquals(2, world.field_72996_f.size());
		assertEquals(32, ((EntityXPOrb) world.field_72996_f.get(1)).field_70530_e);
	}

	@Test
	public void aCompressedBerryGivesFourEffectsAndIsUsedForEachFourBerriesOrPartOfFourUsed()
	{
		World world = new WorldServer(new WorldProvider(0), 11L);
		OreShrubVariant experience = OreShrubRegistry.instance().getFromRegistryName("experience");
		ItemStack compressed = OreShrubHelper.instance().getCompressedBerries(experience, 2);
		EntityPlayer player = playerWith(world, compressed);
		assertEquals(EnumActionResult.SUCCESS, use(world, player).func_188397_a());
		// Two compressed berries drop to one, and four orbs appear, because one compressed berry
		// applies the effect four times.
		assertEquals(1, compressed.func_190916_E());
		assertEquals(4, world.field_72996_f.size());

		// an effect that uses a berry on the first of the four calls only
		OreShrubVariant onceAUse = new OreShrubVariant("onceause", 5, 0, 0)
		{
			// Counts calls to onConsumeBerries across all uses of this anonymous variant.
			private int calls;

			@Override
			public int onConsumeBerries(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand)
			{
				// Returns 1 on calls 0, 4, 8 and so on, and 0 otherwise. Over the four
				// applications of one compressed berry, that reports a single berry used in total.
				return calls++ % 4 == 0 ? 1 : 0;
			}
		}.setIsEnabled(false);
		// The variant is registered only for the try block; finally takes it out again so other
		// tests see the registry unchanged.
		OreShrubRegistry.instance().register(onceAUse);
		try
		{
			compressed = OreShrubHelper.instance().getCompressedBerries(onceAUse, 2);
			player = playerWith(world, compressed);
			assertEquals(EnumActionResult.SUCCESS, use(world, player).func_188397_a());
			// One berry used out of four still costs a whole compressed berry, so 2 drops to 1.
			assertEquals(1, compressed.func_190916_E());
		}
		finally
		{
			OreShrubRegistry.instance().remove(onceAUse);
		}
	}

	@Test
	public void berriesOfAVariantWithoutAnEffectStayInHand()
	{
		World world = new WorldServer(new WorldProvider(0), 11L);
		ItemStack berries = OreShrubHelper.instance().getBerries(OreShrubRegistry.instance().getFromRegistryName("iron"), 5);
		// Iron berries have no effect, so the use returns PASS, the stack stays at 5 and nothing
		// spawns.
		assertEquals(EnumActionResult.PASS, use(world, playerWith(world, berries)).func_188397_a());
		assertEquals(5, berries.func_190916_E());
		assertTrue(world.field_72996_f.isEmpty());
	}
}
