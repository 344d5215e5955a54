/*
 * Harvests ripe shrubs by calling the block's func_180639_a or func_176208_a and inspects what
 * lands in the world's entity list field_72996_f. Each world puts a support block under POS and a
 * shrub at POS with a chosen AGE; age 4 is expected to yield one berry drop and fall back to age
 * 3, while age 3 yields nothing. The tests also compare berry counts for a normal player and a
 * FakePlayer, check the random shrub's berries, and apply flint and steel to age 0 and age 1
 * shrubs.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zalrelia.oreshrubs.common.block.BlockBaseShrub;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;

/** Harvesting berries by right and left click, and withering a shrub with flint and steel. */
public class ShrubHarvestTest
{
	private static final BlockPos POS = new BlockPos(0, 20, 0);

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static WorldServer world(Block shrub, int age)
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 7L);
		world.func_180501_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P(), 2);
		world.func_180501_a(POS, shrub.func_176223_P().func_177226_a(BlockBaseShrub.AGE, age), 2);
		return world;
	}

	private static EntityPlayer player(World world)
	{
		return new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Harvester"));
	}

	private static boolean rightClick(World world, EntityPlayer player)
	{
		IBlockState state = world.func_180495_p(POS);
		// Clicks the centre of the top face with the main hand and returns the block's boolean
		// result, which the tests read as whether the click did anything.
		return state.func_177230_c().func_180639_a(world, POS, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	private static int age(World world)
	{
		return world.func_180495_p(POS).func_177229_b(BlockBaseShrub.AGE);
	}

	private static ItemStack onlyDrop(World world)
	{
		// Fails unless exactly one entity is present, then casts it to EntityItem, so a single
		// non-item entity makes the cast throw.
		assertEquals(1, world.field_72996_f.size());
		return ((EntityItem) world.field_72996_f.get(0)).func_92059_d();
	}

	@Test
	public void ripeShrubDropsBerriesOfItsVariantOnRightAndLeftClickAndGoesBackToAge3()
	{
		BlockOreShrub iron = ShrubGrowthTest.shrub("iron");
		World world = world(iron, 4);
		assertTrue(rightClick(world, player(world)));
		assertEquals(3, age(world));
		ItemStack berries = onlyDrop(world);
		assertSame(ItemRegistry.itemOreBerries, berries.func_77973_b());
		// The berry stack must map back, through OreShrubHelper, to the very variant object of the
		// iron shrub.
		assertSame(iron.getOreShrubVariant(), OreShrubHelper.instance().getVariantFromBerries(berries));

		// A new world brings back a ripe shrub and an empty entity list before the func_176208_a
		// half.
		world = world(iron, 4);
		iron.func_176208_a(world, POS, world.func_180495_p(POS), player(world));
		assertEquals(3, age(world));
		assertSame(iron.getOreShrubVariant(), OreShrubHelper.instance().getVariantFromBerries(onlyDrop(world)));
	}

	/** The berry counts of many harvests of a ripe shrub by the given player. */
	private static List<Integer> harvestCounts(WorldServer world, EntityPlayer player)
	{
		List<Integer> counts = new ArrayList<>();
		for(int harvest = 0; harvest < 60; harvest++)
		{
			// Resets AGE to 4 on the current state and clears the entity list before every
			// harvest, so each click sees a ripe shrub and onlyDrop sees only this harvest's
			// stack.
			world.func_180501_a(POS, world.func_180495_p(POS).func_177226_a(BlockBaseShrub.AGE, 4), 2);
			world.field_72996_f.clear();
			assertTrue(rightClick(world, player));
			counts.add(onlyDrop(world).func_190916_E());
		}
		return counts;
	}

	@Test
	public void playerGetsOneToMaxBerriesAndFakePlayerOneFewerAtMost()
	{
		BlockOreShrub iron = ShrubGrowthTest.shrub("iron");
		int max = iron.getOreShrubVariant().getMaxHarvestedBerries();
		// The same world serves both loops of 60 harvests each; within each loop the counts must
		// reach both ends of their range.
		WorldServer world = world(iron, 4);
		List<Integer> byPlayer = harvestCounts(world, player(world));
		// A normal player's counts must span exactly 1 to getMaxHarvestedBerries; a FakePlayer's
		// must span 1 to one less than that maximum.
		assertEquals(1, (int) byPlayer.stream().min(Integer::compare).get());
		assertEquals(max, (int) byPlayer.stream().max(Integer::compare).get());

		List<Integer> byFakePlayer = harvestCounts(world, new FakePlayer(world, new GameProfile(UUID.randomUUID(), "[Machine]")));
		assertEquals(1, (int) byFakePlayer.stream().min(Integer::compare).get());
		assertEquals(max - 1, (int) byFakePlayer.stream().max(Integer::compare).get());
	}

	@Test
	public void randomShrubDropsRandomBerries()
	{
		World world = world(BlockRegistry.blockRandomShrub, 4);
		assertTrue(rightClick(world, player(world)));
		assertEquals(3, age(world));
		assertSame(ItemRegistry.itemRandomBerries, onlyDrop(world).func_77973_b());
	}

	@Test
	public void unripeShrubDropsNothing()
	{
		BlockOreShrub iron = ShrubGrowthTest.shrub("iron");
		World world = world(iron, 3);
		// At age 3 func_180639_a returns false, and func_176208_a afterwards keeps age 3 and adds
		// no entity.
		assertFalse(rightClick(world, player(world)));
		iron.func_176208_a(world, POS, world.func_180495_p(POS), player(world));
		assertEquals(3, age(world));
		assertTrue(world.field_72996_f.isEmpty());
	}

	@Test
	public void flintAndSteelWithersAnAge0ShrubOnly()
	{
		World world = world(ShrubGrowthTest.shrub("iron"), 0);
		EntityPlayer player = player(world);
		ItemStack flintAndSteel = new ItemStack(Items.field_151033_d);
		player.func_184611_a(EnumHand.MAIN_HAND, flintAndSteel);
		// On an age 0 shrub the click succeeds and turns the block into the withered shrub,
		// playing one sound and spawning 20 particles, 10 of them FLAME, at a cost of one damage
		// to the held stack.
		assertTrue(rightClick(world, player));
		assertSame(BlockRegistry.blockWitheredOreShrub, world.func_180495_p(POS).func_177230_c());
		assertEquals(1, world.sounds.size());
		assertSame(SoundEvents.field_187649_bu, world.sounds.get(0).sound);
		assertEquals(20, world.particles.size());
		assertEquals(10, world.particles.stream().filter(particle -> particle.type == EnumParticleTypes.FLAME).count());
		assertEquals(1, flintAndSteel.func_77952_i());

		// Same player and stack in a new world: at age 1 the click returns false, keeps the age,
		// plays no sound and adds no damage, so func_77952_i stays at the 1 from the first use.
		world = world(ShrubGrowthTest.shrub("iron"), 1);
		assertFalse(rightClick(world, player));
		assertEquals(1, age(world));
		assertTrue(world.sounds.isEmpty());
		assertEquals(1, flintAndSteel.func_77952_i());
	}
}
