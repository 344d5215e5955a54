/*
 * Parses with Integer.decode, which accepts decimal, hex and octal text: "0x10" gives 16 and "010"
 * gives 8.
 */
package zalrelia.oreshrubs.common.util;

public class ParsingUtils
{
    public static int parseIntegerFromString(String s, int fallback)
    {
        try
        {
            return Integer.decode(s);
        }
        catch(NumberFormatException e)
        {
            // Text that is not a number yields the caller's fallback.
            return fallback;
        }
    }
}
