// Stand-in for Minecraft 1.11.2 (net.minecraft.util.text.TextFormatting): plain state for the mod's code, not the game.
package net.minecraft.util.text;

import java.util.regex.Pattern;

/** Formatting codes; each prints as the section sign followed by its code. */
public enum TextFormatting {
    DARK_RED('4'), GOLD('6'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), YELLOW('e'),
    WHITE('f'), RESET('r');

    private static final Pattern CODES = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final String text;

    TextFormatting(char code) {
        this.text = "\u00a7" + code;
    }

    /** The text with every formatting code removed. */
    public static String func_110646_a(String text) {
        return text == null ? null : CODES.matcher(text).replaceAll("");
    }

    @Override
    public String toString() {
        return text;
    }
}
