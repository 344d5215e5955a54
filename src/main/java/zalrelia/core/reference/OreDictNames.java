/*
 * Ore dictionary keys kept as constants so each key is spelled in one place.
 */
package zalrelia.core.reference;

public class OreDictNames {

    public static final String URANIUM_ORE = "oreUranium";
    public static final String URANIUM_INGOT = "ingotUranium";
    public static final String YELLORIUM_INGOT = "ingotYellorium";
    public static final String GRAPHITE_INGOT = "ingotGraphite";
}
