package zalrelia.oreshrubs.api.damagesource;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

/**
 * The damage dealt by ore shrubs and shrub traps. Both sources carry the same damage type, so a
 * kill by a shrub trap is recognised by that type.
 */
public class DamageSourceOreShrubs
{
	public static final DamageSource ORESHRUB = new DamageSource("oreshrub");

	/**
	 * @param shrubTrapPlayer The fake player of the shrub trap, holding the trap's weapon.
	 * @return A damage source of the ore shrub damage type, caused by the shrub trap's player.
	 */
	public static DamageSource fromShrubTrap(EntityPlayer shrubTrapPlayer)
	{
		return new EntityDamageSource(ORESHRUB.field_76373_n, shrubTrapPlayer);
	}
}
