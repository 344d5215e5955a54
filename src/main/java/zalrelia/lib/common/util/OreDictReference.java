/*
 * String constants naming ore dictionary entries for nuggets, an ore and ingots, so other code can
 * share one spelling of each.
 */
package zalrelia.lib.common.util;

public class OreDictReference {

    public static final String GOLD_NUGGET = "nuggetGold";
    public static final String IRON_NUGGET = "nuggetIron";
    
    public static final String URANIUM_ORE = "oreUranium";
    public static final String URANIUM_INGOT = "ingotUranium";
    public static final String YELLORIUM_INGOT = "ingotYellorium";
    public static final String GRAPHITE_INGOT = "ingotGraphite";
}
