/*
 * Touches a shrub of one variant with a new player in a new world and checks what the contact
 * leaves on that player: the entries in field_70713_bf with their func_76459_b values, and how
 * func_110143_aJ compares with func_110138_aP. Configs.enableNegativeShrubEffects is a static flag
 * shared by every test, so the test that turns it off puts it back in a finally block.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.config.Configs;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

/** What touching an ore shrub does to a living entity. */
public class ShrubContactTest
{
	private static final BlockPos POS = new BlockPos(0, 20, 0);

	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	/** A fresh player that touches a shrub of the variant. */
	private static EntityPlayer touch(String variantName)
	{
		// Each call builds its own world and player, so an effect or damage from an earlier touch
		// cannot carry into the next one.
		World world = new WorldServer(new WorldProvider(0), 5L);
		BlockOreShrub shrub = ShrubGrowthTest.shrub(variantName);
		world.func_180501_a(POS, shrub.func_176223_P(), 2);
		EntityPlayer player = new EntityPlayer(world, new GameProfile(UUID.randomUUID(), "Walker"));
		shrub.func_180634_a(world, POS, world.func_180495_p(POS), player);
		return player;
	}

	@Test
	public void leadPoisonsUraniumGivesItsEffectsAndOtherShrubsHurt()
	{
		// The flag must start on; if another test had left it off, the numbers below would not
		// hold.
		assertTrue(Configs.enableNegativeShrubEffects);
		EntityPlayer touchedLead = touch("lead");
		assertEquals(1, touchedLead.field_70713_bf.size());
		assertEquals(60, touchedLead.field_70713_bf.get(MobEffects.field_76436_u).func_76459_b());
		// Lead adds its one entry yet leaves func_110143_aJ equal to func_110138_aP, with zero
		// tolerance.
		assertEquals(touchedLead.func_110138_aP(), touchedLead.func_110143_aJ(), 0.0F);

		EntityPlayer touchedUranium = touch("uranium");
		// Uranium adds exactly two entries, each with a func_76459_b of 60.
		assertEquals(2, touchedUranium.field_70713_bf.size());
		assertEquals(60, touchedUranium.field_70713_bf.get(MobEffects.field_76437_t).func_76459_b());
		assertEquals(60, touchedUranium.field_70713_bf.get(MobEffects.field_76438_s).func_76459_b());

		EntityPlayer touchedIron = touch("iron");
		assertTrue(touchedIron.field_70713_bf.isEmpty());
		// Iron adds no entry and takes exactly 1.0 off: func_110138_aP minus 1.0 must equal
		// func_110143_aJ.
		assertEquals(touchedIron.func_110138_aP() - 1.0F, touchedIron.func_110143_aJ(), 0.0F);
	}

	@Test
	public void shrubsDoNothingWithNegativeEffectsOff()
	{
		Configs.enableNegativeShrubEffects = false;
		try
		{
			EntityPlayer touchedLead = touch("lead");
			assertTrue(touchedLead.field_70713_bf.isEmpty());
			EntityPlayer touchedIron = touch("iron");
			assertEquals(touchedIron.func_110138_aP(), touchedIron.func_110143_aJ(), 0.0F);
		}
		finally
		{
			// Restores the flag even when an assertion above fails, so later tests see it on
			// again.
			Configs.enableNegativeShrubEffects = true;
		}
	}
}
