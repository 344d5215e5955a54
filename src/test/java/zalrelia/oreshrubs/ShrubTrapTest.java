/*
 * Exercises the shrub trap from several sides: keeping its enchantments through NBT, pick block,
 * breaking and losing its floor; damage dealt by touch; looting levels, heads and experience
 * through Forge events; enchanting trap stacks on the anvil; and syncing enchantments to a client
 * tile. placeTrap puts a floor block at FLOOR and uses a trap stack on it as a player, and asserts
 * the trap then sits at TRAP, one above FLOOR. Forge handlers are reached by posting
 * LootingLevelEvent, LivingDropsEvent and AnvilUpdateEvent on MinecraftForge.EVENT_BUS, and two
 * tests use a searched seed so the world's rolls are known in advance.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zalrelia.oreshrubs.api.damagesource.DamageSourceOreShrubs;
import zalrelia.oreshrubs.common.block.BlockShrubTrap;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;

public class ShrubTrapTest
{
	private static final BlockPos FLOOR = new BlockPos(0, 63, 0);
	private static final BlockPos TRAP = FLOOR.func_177984_a();

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	// ---- placement

	@Test
	public void placedTrapKeepsEnchantmentsInTileSaveBreakAndPickBlock()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, Enchantments.field_185302_k, 2);
		TileEntityShrubTrap tile = (TileEntityShrubTrap) world.func_175625_s(TRAP);

		TileEntityShrubTrap loaded = new TileEntityShrubTrap();
		// Round trip: the tile is written to a new NBTTagCompound and read into a fresh tile,
		// whose enchantment list must equal the original's.
		loaded.func_145839_a(tile.func_189515_b(new NBTTagCompound()));
		assertEquals(tile.getEnchantmentList(), loaded.getEnchantmentList());

		ItemStack picked = BlockRegistry.blockShrubTrap.func_185473_a(world, TRAP, world.func_180495_p(TRAP));
		assertEquals(2, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, picked));

		EntityPlayer player = player(world, "Breaker");
		// func_176208_a runs with the player before func_175698_g removes the block; the first
		// dropped stack must still carry level 2.
		BlockRegistry.blockShrubTrap.func_176208_a(world, TRAP, world.func_180495_p(TRAP), player);
		world.func_175698_g(TRAP);
		assertEquals(2, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, droppedStacks(world).get(0)));
	}

	@Test
	public void plainTrapGivesPlainStackAndCreativeBreakDropsNothing()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, null, 0);
		// A trap placed from a plain stack keeps a null enchantment list, not an empty one, and
		// its pick-block stack has no tag.
		assertNull(((TileEntityShrubTrap) world.func_175625_s(TRAP)).getEnchantmentList());
		assertFalse(BlockRegistry.blockShrubTrap.func_185473_a(world, TRAP, world.func_180495_p(TRAP)).func_77942_o());
		// With no enchantment a touch takes 3.0 off the creeper, leaving 17.0 from the 20.0 start
		// the fire test also assumes.
		assertEquals(17.0F, touch(world, new EntityCreeper(world)).func_110143_aJ(), 0.001F);

		EntityPlayer creative = player(world, "Creative");
		creative.field_71075_bZ.field_75098_d = true;
		BlockRegistry.blockShrubTrap.func_176208_a(world, TRAP, world.func_180495_p(TRAP), creative);
		world.func_175698_g(TRAP);
		// A creative player breaking the trap leaves no item entity.
		assertTrue(droppedStacks(world).isEmpty());
	}

	@Test
	public void trapPopsOffWithItsEnchantmentsWhenFloorGoes()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, Enchantments.field_185304_p, 3);
		// Removing the floor must clear both the trap block and its tile, and the dropped stack
		// keeps field_185304_p at level 3.
		world.func_175698_g(FLOOR);
		assertSame(Blocks.field_150350_a, world.func_180495_p(TRAP).func_177230_c());
		assertNull(world.func_175625_s(TRAP));
		assertEquals(3, EnchantmentHelper.func_77506_a(Enchantments.field_185304_p, droppedStacks(world).get(0)));
	}

	// ---- damage

	@Test
	public void touchDealsSwordDamageWithBonusForThatCreature()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, Enchantments.field_185303_l, 2);
		// wooden sword 3 + smite 2 (2.5 per level against undead)
		HitRecordingZombie zombie = touch(world, new HitRecordingZombie(world));
		// Trace: 3 + 2 × 2.5 = 8 off the zombie's 20 leaves 12.0, while the creeper gets no bonus
		// and keeps 17.0; the first recorded source must be DamageSourceOreShrubs.ORESHRUB.
		assertEquals(12.0F, zombie.func_110143_aJ(), 0.001F);
		assertSame(DamageSourceOreShrubs.ORESHRUB, zombie.sources.get(0));
		EntityCreeper creeper = touch(world, new EntityCreeper(world));
		assertEquals(17.0F, creeper.func_110143_aJ(), 0.001F);
	}

	@Test
	public void fireAspectSetsOnFireAndAddsFireDamage()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, Enchantments.field_77334_n, 2);
		HitRecordingZombie zombie = touch(world, new HitRecordingZombie(world));
		// field_77334_n at level 2 leaves the fire value at 100 and a second recorded hit of
		// DamageSource.field_76370_b; the 6.0 taken is 3.0 from the touch plus 3.0 from that
		// second source.
		assertEquals(100, zombie.fire);
		assertSame(DamageSource.field_76370_b, zombie.sources.get(1));
		assertEquals(20.0F - 3.0F - 3.0F, zombie.func_110143_aJ(), 0.001F);
	}

	@Test
	public void killingBlowIsDealtByTrapPlayerHoldingTheSword()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, Enchantments.field_185302_k, 5);
		HitRecordingZombie zombie = new HitRecordingZombie(world);
		// Starting at 5.0, set through func_70606_j, the zombie dies from the touch, so
		// field_70729_aU must be true.
		zombie.func_70606_j(5.0F);
		touch(world, zombie);
		assertTrue(zombie.field_70729_aU);
		// The source's entity is a player named SpikyShrub in the trap's world, and its main-hand
		// stack carried field_185302_k at level 5 when the hit landed, as HitRecordingZombie
		// recorded.
		EntityPlayer trapPlayer = (EntityPlayer) zombie.sources.get(0).func_76346_g();
		assertEquals("SpikyShrub", trapPlayer.func_70005_c_());
		assertSame(world, trapPlayer.field_70170_p);
		assertEquals("oreshrub", zombie.sources.get(0).field_76373_n);
		assertEquals(5, zombie.swordSharpness);

		// A second world with another seed checks that the source's player belongs to that world
		// and not to the first.
		WorldServer otherWorld = new WorldServer(new WorldProvider(0), 2L);
		placeTrap(otherWorld, Enchantments.field_185302_k, 5);
		HitRecordingZombie otherZombie = new HitRecordingZombie(otherWorld);
		otherZombie.func_70606_j(5.0F);
		touch(otherWorld, otherZombie);
		assertSame("a trap player of the trap's own world", otherWorld, otherZombie.sources.get(0).func_76346_g().field_70170_p);
	}

	// ---- looting and drops

	@Test
	public void trapKillWithLootingGivesHeadAndBonusExperience()
	{
		// a world whose first rolls are: 0 of 3 (bonus), 0 of 100 (head), then more than 0 of 5 (experience)
		long seed = 0;
		// Searches upward from seed 0 for the first seed whose Random gives the three rolls named
		// above; the experience check below only holds if the world's first rolls match a Random
		// built from this seed.
		while(!rollsFromSeed(seed))
			seed++;
		WorldServer world = new WorldServer(new WorldProvider(0), seed);
		placeTrap(world, Enchantments.field_185304_p, 3);
		EntityZombie zombie = new EntityZombie(world);
		// With 1.0 left the touch kills the zombie, so the drop and experience handlers run.
		zombie.func_70606_j(1.0F);
		touch(world, zombie);

		ItemStack head = droppedStacks(world).get(0);
		assertSame(Items.field_151144_bL, head.func_77973_b());
		// The head must be Items.field_151144_bL with func_77960_j 2, the same value the zombie
		// row expects in the head table test.
		assertEquals(2, head.func_77960_j());
		int experience = 0;
		for(Entity entity : world.field_72996_f)
			if(entity instanceof EntityXPOrb)
				experience += ((EntityXPOrb) entity).field_70530_e;
		// Replays the seed: the first two nextInt calls are skipped so the third, nextInt(5),
		// gives the expected experience, which rollsFromSeed made above 0.
		Random rolls = new Random(seed);
		rolls.nextInt(3);
		rolls.nextInt(100);
		assertEquals(rolls.nextInt(5), experience);
	}

	@Test
	public void lootingLevelComesFromTrapAtTheDyingMobsPlace()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, Enchantments.field_185304_p, 2);
		// Level 2 comes back only for an ORESHRUB death at TRAP; 5 blocks along x, or another
		// DamageSource, leaves the event's base of 0, and so does a trap placed with no
		// enchantments.
		assertEquals(2, postLooting(world, TRAP, DamageSourceOreShrubs.ORESHRUB));
		assertEquals(0, postLooting(world, TRAP.func_177982_a(5, 0, 0), DamageSourceOreShrubs.ORESHRUB));
		assertEquals(0, postLooting(world, TRAP, DamageSource.field_76377_j));

		WorldServer plainWorld = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(plainWorld, null, 0);
		assertEquals(0, postLooting(plainWorld, TRAP, DamageSourceOreShrubs.ORESHRUB));
	}

	@Test
	public void headMatchesTheMobAndPlayerHeadCarriesItsName()
	{
		long seed = 0;
		while(!rollsFromSeed(seed))
			seed++;
		// Each row pairs a mob class with the func_77960_j its head must have; the player's value,
		// 3, is checked below together with its SkullOwner name.
		Object[][] cases = {{EntitySkeleton.class, 0}, {EntityWitherSkeleton.class, 1}, {EntityZombie.class, 2}, {EntityCreeper.class, 4}};
		for(Object[] headCase : cases)
		{
			// Each case gets a new world from the same searched seed, so every mob starts from the
			// same rolls.
			WorldServer world = new WorldServer(new WorldProvider(0), seed);
			EntityLivingBase mob;
			try
			{
				// Builds the mob through its World constructor by reflection; a failure is
				// rethrown unchecked so the test errors.
				mob = (EntityLivingBase) ((Class<?>) headCase[0]).getConstructor(World.class).newInstance(world);
			}
			catch(ReflectiveOperationException e)
			{
				throw new RuntimeException(e);
			}
			assertEquals(headCase[0].toString(), headCase[1], postDrops(mob).func_77960_j());
		}
		ItemStack playerHead = postDrops(player(new WorldServer(new WorldProvider(0), seed), "Steve"));
		assertEquals(3, playerHead.func_77960_j());
		assertEquals("Steve", playerHead.func_77978_p().func_74779_i("SkullOwner"));
	}

	// ---- anvil

	@Test
	public void anvilEnchantsTrapWithBookAtCostByRarity()
	{
		ItemStack trap = new ItemStack(BlockRegistry.blockShrubTrap);
		trap.func_77966_a(Enchantments.field_185303_l, 2);
		AnvilUpdateEvent event = anvil(trap, book(Enchantments.field_185303_l, 2));
		// equal levels rise by one; smite is uncommon: 2, halved for a book, times level 3
		assertEquals(3, EnchantmentHelper.func_77506_a(Enchantments.field_185303_l, event.getOutput()));
		assertEquals(3, event.getCost());
		assertEquals(1, event.getMaterialCost());
		// The left stack still has level 2, so the higher level appears only on the output stack.
		assertEquals(2, EnchantmentHelper.func_77506_a(Enchantments.field_185303_l, trap));

		ItemStack fiveSharp = new ItemStack(BlockRegistry.blockShrubTrap);
		fiveSharp.func_77966_a(Enchantments.field_185302_k, 5);
		// Two level 5 sides give 5, not 6: the level stops at 5.
		assertEquals(5, EnchantmentHelper.func_77506_a(Enchantments.field_185302_k, anvil(fiveSharp, book(Enchantments.field_185302_k, 5)).getOutput()));
	}

	@Test
	public void anvilRefusesBookAboveMaximumConflictingOrOnOtherItems()
	{
		// An empty output means refusal: field_77334_n level 3 on a plain trap, field_185303_l
		// onto a trap with field_185302_k, and a book on a stack that is not a trap.
		assertTrue(anvil(new ItemStack(BlockRegistry.blockShrubTrap), book(Enchantments.field_77334_n, 3)).getOutput().func_190926_b());

		ItemStack sharpTrap = new ItemStack(BlockRegistry.blockShrubTrap);
		sharpTrap.func_77966_a(Enchantments.field_185302_k, 1);
		assertTrue(anvil(sharpTrap, book(Enchantments.field_185303_l, 1)).getOutput().func_190926_b());

		AnvilUpdateEvent stone = anvil(new ItemStack(Blocks.field_150348_b), book(Enchantments.field_185302_k, 1));
		assertTrue(stone.getOutput().func_190926_b());
		// For that stack the cost stays at the 7 the event was built with.
		assertEquals(7, stone.getCost());
	}

	// ---- sync

	@Test
	public void trapSyncsItsEnchantmentsToTheClientTile()
	{
		WorldServer world = new WorldServer(new WorldProvider(0), 1L);
		placeTrap(world, Enchantments.field_185302_k, 4);
		// The client world is reached through Minecraft.func_71410_x() and shared across tests, so
		// the finally block removes the tile set here.
		World clientWorld = Minecraft.func_71410_x().field_71441_e;
		TileEntityShrubTrap clientTile = new TileEntityShrubTrap();
		clientWorld.setTileEntity(TRAP, clientTile);
		try
		{
			// 59 calls of tickTileEntities after placement leave the client tile's list null; the
			// 60th copies the server tile's list into it.
			for(int tick = 0; tick < 59; tick++)
				world.tickTileEntities();
			assertNull(clientTile.getEnchantmentList());
			world.tickTileEntities();
			assertEquals(((TileEntityShrubTrap) world.func_175625_s(TRAP)).getEnchantmentList(), clientTile.getEnchantmentList());
		}
		finally
		{
			clientWorld.removeTileEntity(TRAP);
		}
	}

	// ---- helpers

	/** Puts stone at FLOOR and places a trap on it from a stack (with the enchantment, if given) as a player does. */
	private static void placeTrap(World world, Enchantment enchantment, int level)
	{
		// Writes the floor with flag 3, then uses the stack on FLOOR's top face; the final
		// assertion stops the test at once if no BlockShrubTrap ends up at TRAP.
		world.func_180501_a(FLOOR, Blocks.field_150348_b.func_176223_P(), 3);
		ItemStack stack = new ItemStack(BlockRegistry.blockShrubTrap);
		if(enchantment != null)
			stack.func_77966_a(enchantment, level);
		EntityPlayer player = player(world, "Placer");
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		stack.func_77973_b().func_180614_a(player, world, FLOOR, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
		assertTrue(world.func_180495_p(TRAP).func_177230_c() instanceof BlockShrubTrap);
	}

	private static EntityPlayer player(World world, String name)
	{
		// nameUUIDFromBytes gives the same UUID for the same name on every call, so each name maps
		// to one fixed profile id.
		return new EntityPlayer(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
	}

	private static <T extends EntityLivingBase> T touch(World world, T entity)
	{
		// Moves the entity to the centre of TRAP in x and z at TRAP's y before calling the block's
		// func_180634_a with the current state; the entity is returned so calls can chain.
		entity.func_70107_b(TRAP.func_177958_n() + 0.5D, TRAP.func_177956_o(), TRAP.func_177952_p() + 0.5D);
		world.func_180495_p(TRAP).func_177230_c().func_180634_a(world, TRAP, world.func_180495_p(TRAP), entity);
		return entity;
	}

	private static List<ItemStack> droppedStacks(World world)
	{
		List<ItemStack> stacks = new ArrayList<>();
		// Only EntityItem entities count; experience orbs in the same list are skipped.
		for(Entity entity : world.field_72996_f)
			if(entity instanceof EntityItem)
				stacks.add(((EntityItem) entity).func_92059_d());
		return stacks;
	}

	/** Whether a world of this seed first rolls 0 of 3, 0 of 100 and then above 0 of 5. */
	private static boolean rollsFromSeed(long seed)
	{
		Random rolls = new Random(seed);
		// Short-circuits on the first failed roll. Per seed the chance is 1/3 × 1/100 × 4/5 =
		// 1/375, so the search from 0 usually ends within a few hundred seeds.
		return rolls.nextInt(3) == 0 && rolls.nextInt(100) == 0 && rolls.nextInt(5) > 0;
	}

	private static int postLooting(World world, BlockPos at, DamageSource source)
	{
		EntityZombie zombie = new EntityZombie(world);
		// Puts the zombie at the centre of at, posts a LootingLevelEvent with base level 0 and
		// returns the level left after all handlers have run.
		zombie.func_70107_b(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
		LootingLevelEvent event = new LootingLevelEvent(zombie, source, 0);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getLootingLevel();
	}

	/** The head the trap handler adds to the mob's drops at looting 1. */
	private static ItemStack postDrops(EntityLivingBase mob)
	{
		// Posts an ORESHRUB death with looting 1, an empty drop list and the recent-hit flag true,
		// then returns the first drop; if no handler adds one, get(0) throws.
		LivingDropsEvent event = new LivingDropsEvent(mob, DamageSourceOreShrubs.ORESHRUB, new ArrayList<>(), 1, true);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getDrops().get(0).func_92059_d();
	}

	private static ItemStack book(Enchantment enchantment, int level)
	{
		ItemStack book = new ItemStack(Items.field_151134_bR);
		ItemEnchantedBook.func_92115_a(book, new EnchantmentData(enchantment, level));
		return book;
	}

	private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right)
	{
		// The event starts with an empty name and a cost of 7; handlers may set its output, cost
		// and material cost.
		AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 7);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** A zombie that keeps the source of every hit and the sharpness of its attacker's sword at that hit. */
	private static class HitRecordingZombie extends EntityZombie
	{
		/**
		 * Grows by one for every func_70097_a call, in order, so index 0 is the first hit and
		 * index 1 the second.
		 */
		final List<DamageSource> sources = new ArrayList<>();
		/**
		 * Stays -1 until a hit comes from an EntityPlayer; afterwards it holds the level read at
		 * the latest such hit.
		 */
		int swordSharpness = -1;

		HitRecordingZombie(World world)
		{
			super(world);
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount)
		{
			// The source is recorded before super runs, so a hit the base class rejects is still
			// listed.
			sources.add(source);
			if(source.func_76346_g() instanceof EntityPlayer)
				swordSharpness = EnchantmentHelper.func_77506_a(Enchantments.field_185302_k,
						((EntityPlayer) source.func_76346_g()).func_184586_b(EnumHand.MAIN_HAND));
			return super.func_70097_a(source, amount);
		}
	}
}
