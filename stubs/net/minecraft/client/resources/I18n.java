// Stand-in for Minecraft 1.11.2 (net.minecraft.client.resources.I18n): plain state for the mod's code, not the game.
package net.minecraft.client.resources;

public class I18n {
    /** format: translates the key through the language files, then fills in the arguments. */
    public static String func_135052_a(String key, Object... args) {
        return String.format(net.minecraft.util.text.translation.I18n.func_74838_a(key), args);
    }
}
