/*
 * Drives shrub growth one step at a time and checks the AGE property after each step. Every shrub
 * test builds a new world with a block under POS, a shrub at POS at a chosen age and a chosen
 * light level, then either calls the block's func_180650_b with a Random whose nextInt is pinned
 * to hit or miss, or uses the fertilizer item on POS through a player holding it. Fertilizer tests
 * also count the stack's func_77952_i and the world's recorded events. The shrub lookup is
 * package-visible and reused by the other shrub test classes.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zalrelia.oreshrubs.common.block.BlockBaseShrub;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/** Growth of shrubs by random ticks and by the shrub fertilizer. */
public class ShrubGrowthTest
{
	private static final BlockPos POS = new BlockPos(0, 20, 0);

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	/** A roll that always hits (nextInt gives 0) or always misses (nextInt gives its bound less one). */
	private static Random roll(boolean hit)
	{
		// Only nextInt(int) is pinned; any other Random method the block calls still gives real
		// random values. With a bound of 1 a hit and a miss both return 0.
		return new Random()
		{
			@Override
			public int nextInt(int bound)
			{
				return hit ? 0 : bound - 1;
			}
		};
	}

	static BlockOreShrub shrub(String variantName)
	{
		// Matches the variant's registry name exactly and takes the first match in allOreShrubs
		// order; get() throws NoSuchElementException when no variant has that name.
		return BlockRegistry.allOreShrubs.stream().filter(block -> block.getOreShrubVariant().getRegistryName().equals(variantName)).findFirst().get();
	}

	private static World world(Block shrub, int age, int light)
	{
		World world = new WorldServer(new WorldProvider(0), 42L);
		// The support block goes in one step below POS before the shrub is set at POS with the
		// requested AGE.
		world.func_180501_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P(), 2);
		world.func_180501_a(POS, shrub.func_176223_P().func_177226_a(BlockBaseShrub.AGE, age), 2);
		world.setLight(POS, light);
		return world;
	}

	private static void tick(World world, Random rand)
	{
		// Reads the state afresh on each call, because a tick may have replaced the shrub and the
		// call must go to whatever block now stands at POS.
		IBlockState state = world.func_180495_p(POS);
		state.func_177230_c().func_180650_b(world, POS, state, rand);
	}

	private static int age(World world)
	{
		return world.func_180495_p(POS).func_177229_b(BlockBaseShrub.AGE);
	}

	@Test
	public void oreShrubGrowsOnItsRollWithinItsLightAndShrinksInBrighterLight()
	{
		BlockOreShrub iron = shrub("iron");
		int maxLight = iron.getOreShrubVariant().getMaxGrowLight();
		World world = world(iron, 2, maxLight);
		// Trace: at age 2 and exactly the variant's maximum growth light, a hit raises the age to
		// 3 and a miss keeps it at 3.
		tick(world, roll(true));
		assertEquals(3, age(world));
		tick(world, roll(false));
		assertEquals(3, age(world));

		// One level above the maximum turns a hit into a shrink: 3 stays 3 on a miss and drops to
		// 2 on a hit.
		world.setLight(POS, maxLight + 1);
		tick(world, roll(false));
		assertEquals(3, age(world));
		tick(world, roll(true));
		assertEquals(2, age(world));
	}

	@Test
	public void randomShrubGrowsInLight13AndShrinksThenWithersInDarkerLight()
	{
		// The random shrub at light 13 grows on a hit, from age 1 to 2.
		World world = world(BlockRegistry.blockRandomShrub, 1, 13);
		tick(world, roll(true));
		assertEquals(2, age(world));

		// At light 12 the loop ticks with always-hit rolls until the block at POS is no longer the
		// random shrub, giving up after 200 ticks so a shrub that never changes fails the
		// assertions below instead of looping on.
		world.setLight(POS, 12);
		int previousAge = 2;
		for(int ticks = 0; ticks < 200 && world.func_180495_p(POS).func_177230_c() == BlockRegistry.blockRandomShrub; ticks++)
		{
			tick(world, roll(true));
			if(world.func_180495_p(POS).func_177230_c() == BlockRegistry.blockRandomShrub)
			{
				// Each tick may keep the age or lower it by exactly one; a grow or a skipped step
				// fails here.
				assertTrue(age(world) == previousAge || age(world) == previousAge - 1);
				previousAge = age(world);
			}
		}
		// previousAge is only updated while the random shrub still stands, so it holds the last
		// age seen before the block changed; that age must be 0 and the block must now be the
		// withered shrub.
		assertEquals(0, previousAge);
		assertSame(BlockRegistry.blockWitheredOreShrub, world.func_180495_p(POS).func_177230_c());
	}

	private static EntityPlayer playerWith(World world, ItemStack stack)
	{
		EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Grower"));
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		return player;
	}

	private static EnumActionResult fertilize(World world, EntityPlayer player)
	{
		return ItemRegistry.itemShrubFertilizer.func_180614_a(player, world, POS, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	@Test
	public void fertilizerGrowsShrubWithPowderAndSpendsOneChargePerUse()
	{
		World world = world(shrub("iron"), 0, 0);
		ItemStack fertilizer = new ItemStack(ItemRegistry.itemShrubFertilizer);
		EntityPlayer player = playerWith(world, fertilizer);
		int uses = 0;
		// Fertilizes until AGE reaches 3, capped at 60 uses so a shrub that never grows fails the
		// assertions rather than looping forever.
		while(age(world) < 3 && uses < 60)
		{
			assertEquals(EnumActionResult.SUCCESS, fertilize(world, player));
			uses++;
		}
		assertEquals(3, age(world));
		// More than three uses from age 0 means some uses leave the age unchanged, yet every use
		// still returns SUCCESS, adds one to func_77952_i and records one world event; the first
		// event has type 2005.
		assertTrue(uses > 3);
		assertEquals(uses, fertilizer.func_77952_i());
		assertEquals(uses, world.events.size());
		assertEquals(2005, world.events.get(0).type);
	}

	@Test
	public void fertilizerOnShrubInWrongLightDoesNothing()
	{
		BlockOreShrub iron = shrub("iron");
		World world = world(iron, 0, iron.getOreShrubVariant().getMaxGrowLight() + 1);
		ItemStack fertilizer = new ItemStack(ItemRegistry.itemShrubFertilizer);
		// In light one above the maximum the fertilizer returns PASS and changes nothing: no
		// damage on the stack and no event.
		assertEquals(EnumActionResult.PASS, fertilize(world, playerWith(world, fertilizer)));
		assertEquals(0, fertilizer.func_77952_i());
		assertTrue(world.events.isEmpty());
	}

	@Test
	public void exhaustedFertilizerBecomesAnEmptyBag()
	{
		World world = world(shrub("iron"), 0, 0);
		ItemStack fertilizer = new ItemStack(ItemRegistry.itemShrubFertilizer);
		// The stack gets its func_77958_k value through func_77964_b before the single use, so
		// that use is its last; afterwards the stack reports func_190926_b and the main hand holds
		// one itemEmptyBag.
		fertilizer.func_77964_b(fertilizer.func_77958_k());
		EntityPlayer player = playerWith(world, fertilizer);
		assertEquals(EnumActionResult.SUCCESS, fertilize(world, player));
		assertTrue(fertilizer.func_190926_b());
		ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
		assertSame(ItemRegistry.itemEmptyBag, held.func_77973_b());
		assertEquals(1, held.func_190916_E());
	}

	@Test
	public void creativePlayerSpendsNoCharge()
	{
		World world = world(shrub("iron"), 0, 0);
		ItemStack fertilizer = new ItemStack(ItemRegistry.itemShrubFertilizer);
		EntityPlayer player = playerWith(world, fertilizer);
		// With field_75098_d set on the player's field_71075_bZ, a successful use adds no damage
		// and keeps the count at 1.
		player.field_71075_bZ.field_75098_d = true;
		assertEquals(EnumActionResult.SUCCESS, fertilize(world, player));
		assertEquals(0, fertilizer.func_77952_i());
		assertEquals(1, fertilizer.func_190916_E());
	}

	/** A vanilla-style crop that bone meal grows one age at a time up to 7. */
	private static class Crop extends Block implements IGrowable
	{
		static final PropertyInteger CROP_AGE = PropertyInteger.func_177719_a("age", 0, 7);

		Crop()
		{
			super(Material.field_151584_j);
		}

		@Override
		protected BlockStateContainer func_180661_e()
		{
			return new BlockStateContainer(this, CROP_AGE);
		}

		@Override
		public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient)
		{
			// False only at CROP_AGE 7, the top of the 0 to 7 range, so growth stops there.
			return state.func_177229_b(CROP_AGE) < 7;
		}

		@Override
		public boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state)
		{
			return true;
		}

		@Override
		public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state)
		{
			world.func_180501_a(pos, state.func_177226_a(CROP_AGE, state.func_177229_b(CROP_AGE) + 1), 2);
		}
	}

	@Test
	public void fertilizerBoneMealsAVanillaGrowable()
	{
		// The crop is not a shrub, so this covers the fertilizer on any other IGrowable: one use
		// raises CROP_AGE from 0 to 1 and costs one charge.
		Crop crop = new Crop();
		World world = new WorldServer(new WorldProvider(0), 42L);
		world.func_180501_a(POS, crop.func_176223_P(), 2);
		ItemStack fertilizer = new ItemStack(ItemRegistry.itemShrubFertilizer);
		assertEquals(EnumActionResult.SUCCESS, fertilize(world, playerWith(world, fertilizer)));
		assertEquals(1, (int) world.func_180495_p(POS).func_177229_b(Crop.CROP_AGE));
		assertEquals(1, fertilizer.func_77952_i());
	}
}
