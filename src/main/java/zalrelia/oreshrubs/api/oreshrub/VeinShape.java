package zalrelia.oreshrubs.api.oreshrub;

import java.util.Locale;

public enum VeinShape
{
	/**
	 * No ore generation only spawn one ore shrub at the given block.
	 */
	NONE,
	/**
	 * Normal generation of ore in one or more veins.
	 */
	NORMAL,
	/**
	 * Generates the ore veins in "pillar" shape on the initial x-z plane which will be "growing" upwards.
	 */
	PILLAR_UP,
	/**
	 * Same as {@link VeinShape#PILLAR_UP PILLAR_UP} but growing downwards.
	 */
	PILLAR_DOWN,
	;

	public static VeinShape getFromString(String str)
	{
		// Matching ignores case in any locale; unknown names throw IllegalArgumentException, and
		// null throws NullPointerException.
		return VeinShape.valueOf(str.toUpperCase(Locale.ROOT));
	}
}
