// The start command: loads Ore Shrubs through the stand-in loader (stubs/), as Forge would, then lists
// what the mod registered, its ore-shrub and loot-bag variants included.
import java.io.File;

import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

public class OreShrubsStart
{
	public static void main(String[] args)
	{
		Side side = args.length > 0 && args[0].equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
		Loader.boot(side, new File(args.length > 1 ? args[1] : "run"));
		Loader.printRegistrations(System.out);
		System.out.println("Ore shrub variants:");
		for(OreShrubVariant variant : OreShrubRegistry.instance().getAll())
			System.out.println("  " + variant.getRegistryName() + (variant.getIsEnabled() ? " (enabled)" : " (disabled)"));
		System.out.println("Loot bag variants:");
		for(LootBagVariant variant : LootBagRegistry.instance().getAll())
			System.out.println("  " + variant.getRegistryName() + (variant.getIsEnabled() ? " (enabled)" : " (disabled)"));
	}
}
