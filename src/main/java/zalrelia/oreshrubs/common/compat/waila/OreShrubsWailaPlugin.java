package zalrelia.oreshrubs.common.compat.waila;

import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;

import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.WailaPlugin;

@WailaPlugin("oreshrubs")
public class OreShrubsWailaPlugin implements IWailaPlugin
{

	/**
	 * Key of the toggle registered below under the "Ore Shrubs" group, on by default.
	 */
	public static final String CONFIG_SHRUB_TRAP = "Ore Shrubs-BlockShrubTrap";

	@Override
	public void register(IWailaRegistrar registrar)
	{
		// register custom config for the shrub trap
		registrar.addConfig("Ore Shrubs", CONFIG_SHRUB_TRAP, true);

		// register waila data provider for the shrub trap
		ShrubTrapDataProvider shrubTrapDataProvider = new ShrubTrapDataProvider();
		// The provider is bound to TileEntityShrubTrap, so it only applies to blocks with that
		// tile entity.
		registrar.registerBodyProvider(shrubTrapDataProvider, TileEntityShrubTrap.class);
	}

}
