/*
 * Holds the API owner, version and provides id, which the package @API annotation repeats as
 * literals.
 */
package zalrelia.oreshrubs.api;

public class OreShrubsAPI
{
    public static final String OWNER = "oreshrubs";
    public static final String VERSION = "0.1";
    public static final String PROVIDES = "oreshrubs-api";
}
