package zalrelia.oreshrubs.api;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;

/**
 * The built-in ore shrub variants, assigned when the ore shrub registry is initialized.
 * EMPTY stands for no variant and is never registered.
 */
public class OreShrubVariants
{
	public static OreShrubVariant EMPTY;
	public static OreShrubVariant IRON;
	public static OreShrubVariant GOLD;
	public static OreShrubVariant QUARTZ;
	public static OreShrubVariant EXPERIENCE;
	public static OreShrubVariant COPPER;
	public static OreShrubVariant TIN;
	public static OreShrubVariant LEAD;
	public static OreShrubVariant ALUMINUM;
	public static OreShrubVariant NICKEL;
	public static OreShrubVariant SILVER;
	public static OreShrubVariant URANIUM;
	public static OreShrubVariant DRACONIUM;
	public static OreShrubVariant COBALT;
	public static OreShrubVariant ARDITE;
	public static OreShrubVariant BLACK_QUARTZ;
	public static OreShrubVariant DARK_GEM;
	public static OreShrubVariant CERTUS_QUARTZ;
}
