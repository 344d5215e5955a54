package zalrelia.oreshrubs.common.util;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Provides methods related to Minecraft.
 */
public class MinecraftUtils
{

    /**
     * Checks, if the {@link Side} on which the current {@link Thread} is running is the <b>client</b>.
     *
     * @return <b>true</b> if the {@link Side} on which the current {@link Thread} is running is the <b>client</b>.
     */
    public static boolean isClient()
    {
        // This is judged from the current thread, so work on a server thread in the same process
        // counts as not client.
        return FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT;
    }
}
