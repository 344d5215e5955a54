/*
 * Places ore shrubs the way a player does, by using the shrub's item on the block below the target
 * position, and checks the EnumActionResult and the block left there. Worlds start with
 * defaultLight 0 and one ground block at GROUND, and a test raises light at a single position
 * where it needs to. The last test removes the ground under a two-high column of shrubs and checks
 * that both come off as items.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zalrelia.oreshrubs.common.block.BlockBaseShrub;
import zalrelia.oreshrubs.common.block.BlockOreShrub;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/** Placing ore shrubs next to their growth block within their light, and shrubs dropping when their support goes. */
public class ShrubPlacementTest
{
	private static final BlockPos GROUND = new BlockPos(0, 20, 0);

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	private static World world(Block ground)
	{
		World world = new WorldServer(new WorldProvider(0), 3L);
		// Positions with no setLight read light 0; only the test that calls setLight sees brighter
		// light.
		world.defaultLight = 0;
		world.func_180501_a(GROUND, ground.func_176223_P(), 2);
		return world;
	}

	/** A player places the shrub on the top face of the block below pos. */
	private static EnumActionResult place(World world, BlockOreShrub shrub, BlockPos pos)
	{
		EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Planter"));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(shrub)));
		// The item is used on the block one step below pos, top face, hit at (0.5, 1.0, 0.5), so
		// on success the shrub ends up at pos itself.
		return player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b().func_180614_a(player, world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
	}

	@Test
	public void shrubIsPlacedOnItsGrowthBlockAndThroughGrownShrubsOfItsVariant()
	{
		BlockOreShrub iron = ShrubGrowthTest.shrub("iron");
		World world = world(Blocks.field_150348_b);
		BlockPos first = GROUND.func_177984_a();
		assertEquals(EnumActionResult.SUCCESS, place(world, iron, first));
		assertSame(iron, world.func_180495_p(first).func_177230_c());

		BlockPos second = first.func_177984_a();
		// Directly above a default-age iron shrub placement fails; once that shrub is set to AGE
		// 3, iron can go there but gold, though enabled, still cannot, so only a shrub of the same
		// variant supports another.
		assertEquals(EnumActionResult.FAIL, place(world, iron, second));
		world.func_180501_a(first, world.func_180495_p(first).func_177226_a(BlockBaseShrub.AGE, 3), 2);
		BlockOreShrub gold = ShrubGrowthTest.shrub("gold");
		assertTrue(gold.getOreShrubVariant().getIsEnabled());
		assertEquals(EnumActionResult.FAIL, place(world, gold, second));
		assertEquals(EnumActionResult.SUCCESS, place(world, iron, second));
		assertSame(iron, world.func_180495_p(second).func_177230_c());
	}

	@Test
	public void shrubIsNotPlacedInBrighterLightOrOffItsGrowthBlock()
	{
		BlockOreShrub iron = ShrubGrowthTest.shrub("iron");
		World world = world(Blocks.field_150348_b);
		BlockPos pos = GROUND.func_177984_a();
		// Quartz fails on this ground block but succeeds on field_150424_aL below, so the two
		// variants need different ground.
		assertEquals(EnumActionResult.FAIL, place(world, ShrubGrowthTest.shrub("quartz"), pos));
		world.setLight(pos, iron.getOreShrubVariant().getMaxGrowLight() + 1);
		// One level above iron's maximum growth light the placement fails and leaves the position
		// air.
		assertEquals(EnumActionResult.FAIL, place(world, iron, pos));
		assertTrue(world.isAirBlock(pos));

		world = world(Blocks.field_150424_aL);
		assertEquals(EnumActionResult.SUCCESS, place(world, ShrubGrowthTest.shrub("quartz"), pos));
	}

	@Test
	public void shrubsDropAsItemsAndClearWhenTheirSupportGoes()
	{
		BlockOreShrub iron = ShrubGrowthTest.shrub("iron");
		World world = world(Blocks.field_150348_b);
		BlockPos lower = GROUND.func_177984_a();
		BlockPos upper = lower.func_177984_a();
		world.func_180501_a(lower, iron.func_176223_P().func_177226_a(BlockBaseShrub.AGE, 4), 2);
		world.func_180501_a(upper, iron.func_176223_P(), 2);
		// Removing GROUND must clear both shrubs, the upper one resting only on the lower, and
		// leave exactly two entities, each one item of the iron shrub; the age 4 shrub drops
		// itself, not berries.
		world.func_175698_g(GROUND);

		assertTrue(world.isAirBlock(lower));
		assertTrue(world.isAirBlock(upper));
		assertEquals(2, world.field_72996_f.size());
		for(Entity entity : world.field_72996_f)
		{
			ItemStack drop = ((EntityItem) entity).func_92059_d();
			assertSame(Item.func_150898_a(iron), drop.func_77973_b());
			assertEquals(1, drop.func_190916_E());
		}
	}
}
