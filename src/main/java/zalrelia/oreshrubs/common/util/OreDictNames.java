package zalrelia.oreshrubs.common.util;

/**
 * Contains names of items registered in the ore dictionary.
 */
public class OreDictNames
{
    // Ingots
    public static final String YELLORIUM_INGOT = "ingotYellorium";
    /**
     * Like the entry above, this must match the ore dictionary name exactly, case included.
     */
    public static final String GRAPHITE_INGOT = "ingotGraphite";
}
