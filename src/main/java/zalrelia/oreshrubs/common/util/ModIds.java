/*
 * Holds the mod-id strings of other mods as shared constants, so every check for one of those mods
 * uses the same spelling of its id.
 */
package zalrelia.oreshrubs.common.util;

public class ModIds
{
    public static final String DRACONIC_EVOLUTION = "draconicevolution";
    public static final String TINKERS_CONSTRUCT = "tconstruct";
    public static final String ACTUALLY_ADDITIONS = "actuallyadditions";
    public static final String BIG_REACTORS = "bigreactors";
    public static final String IMMERSIVE_ENGENEERING = "immersiveengineering";
    public static final String INDUSTRIALCRAFT = "industrialcraft";
    public static final String THERMAL_FOUNDATION = "thermalfoundation";
    public static final String EMBERS = "embers";
    public static final String EVIL_CRAFT = "evilcraft";
    /**
     * The trailing digit is part of the id, so comparisons need the full "appliedenergistics2".
     */
    public static final String APPLIED_ENERGISTICS = "appliedenergistics2";
    public static final String HARDCORE_ORES = "hardcoreore";
}
