package zalrelia.oreshrubs.common.compat.waila;

import java.util.List;
import java.util.Map;

import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.IWailaDataProvider;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

/**
 * Lists the enchantments of a shrub trap in the Waila body, while the plug-in's shrub trap
 * setting is on.
 */
public class ShrubTrapDataProvider implements IWailaDataProvider
{

	@Override
	public List<String> getWailaBody(ItemStack itemStack, List<String> currenttip, IWailaDataAccessor accessor, IWailaConfigHandler config)
	{
		TileEntity tile = accessor.getTileEntity();

		if (config.getConfig(OreShrubsWailaPlugin.CONFIG_SHRUB_TRAP) && tile instanceof TileEntityShrubTrap)
		{
			NBTTagList enchantments = ((TileEntityShrubTrap) tile).getEnchantmentList();

			if (enchantments != null)
			{
				// A throwaway stack carries the trap's list so EnchantmentHelper can read it, the
				// same way the trap's handlers do.
				ItemStack sword = new ItemStack(Items.field_151041_m);
				NBTTagCompound compound = new NBTTagCompound();
				compound.func_74782_a("ench", enchantments);
				sword.func_77982_d(compound);

				// One line per enchantment, with its translated name and level, e.g. "Looting II".
				for (Map.Entry<Enchantment, Integer> entry : EnchantmentHelper.func_82781_a(sword).entrySet())
				{
					currenttip.add(entry.getKey().func_77316_c(entry.getValue()));
				}
			}
		}

		return currenttip;
	}

}
