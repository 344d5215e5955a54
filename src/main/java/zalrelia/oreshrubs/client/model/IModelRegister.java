package zalrelia.oreshrubs.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** This interface doesn't have a direct use, but it can be used for unification purposes. */
public interface IModelRegister {
	/**
	 * This is stripped from dedicated-server builds, so only client code may call it.
	 */
	@SideOnly(Side.CLIENT)
	void registerItemModels();
}
