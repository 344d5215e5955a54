/*
 * Holds the shared log4j logger that TileEntityBase uses to report failed update ticks.
 */
package zalrelia.lib.common.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LibUtils {

    public static final Logger LIB_LOGGER = LogManager.getLogger("ZalreliaLib");
}
