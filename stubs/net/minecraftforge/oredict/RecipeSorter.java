// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.oredict.RecipeSorter): plain state for the mod's code, not the game.
package net.minecraftforge.oredict;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeSorter {
    public enum Category {
        SHAPELESS, SHAPED
    }

    /** Recipe classes to their category and to their sort name with its ordering ("after:forge:shapedore"). */
    public static final Map<Class<?>, Category> categories = new LinkedHashMap<Class<?>, Category>();
    public static final Map<Class<?>, String> names = new LinkedHashMap<Class<?>, String>();

    public static void register(String name, Class<?> recipe, Category category, String dependencies) {
        categories.put(recipe, category);
        names.put(recipe, name + (dependencies.isEmpty() ? "" : " " + dependencies));
    }
}
