package zalrelia.lib.common.util;

import zalrelia.oreshrubs.OreShrubs;

public class ParsingUtils {
    /**
     * Returns the parsed Integer from String or the parsedError
     *
     * @param stringToParse from which should be parsed
     * @param parsedError if the String couldn't be parsed, return this
     * @return the Integer, if the String couldn't parsed, return the parsedError
     */
    public static int parseIntegerFromString (String stringToParse, int parsedError) {
        try {
            // Integer.decode also accepts hex and octal, so "0x10" gives 16 and "010" gives 8.
            // Null input throws NullPointerException, which is not caught.
            return Integer.decode(stringToParse);
        } catch (NumberFormatException numberFormatException) {
            OreShrubs.LOGGER.warn("Expected number. Couldn't parse string {} to an integer. Please check the format!", stringToParse);
            return parsedError;
        }
    }
}
