/*
 * Integer parsing with a fallback; decode also accepts hex such as "0x1F" (31) and octal such as
 * "010" (8).
 */
package zalrelia.core.util;

public class ParsingUtils {

    public static int parseIntegerFromString(String string, int fallback) {
        try {
            return Integer.decode(string);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
