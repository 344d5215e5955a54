// Stand-in for JEI 4.x (mezz.jei.JustEnoughItems, its plug-in loading): plain state for the mod's code, not the game.
package mezz.jei;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IModPlugin;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

/**
 * Unlike JEI, which finds plug-ins through their JEIPlugin annotation and shows registrations in
 * its screens, this class is handed the plug-in list and prints the last registry as text, writing
 * each stack as its count, registry name, metadata and any tag.
 */
public class JustEnoughItems {
    private static ModRegistry registry;

    /** Calls register(registry) of each plug-in, in order, with one registry that keeps what they add. */
    public static void loadPlugins(List<IModPlugin> plugins) {
        ModRegistry newRegistry = new ModRegistry();
        for (IModPlugin plugin : plugins) {
            plugin.register(newRegistry);
        }
        registry = newRegistry;
    }

    /** The registry of the last loadPlugins, or null before it. */
    public static ModRegistry getRegistry() {
        return registry;
    }

    public static void print(PrintStream out) {
        if (registry == null) {
            out.println("JEI: no plug-ins loaded");
            return;
        }
        out.println("JEI ingredient info pages: " + registry.ingredientInfos.size());
        for (ModRegistry.IngredientInfo info : registry.ingredientInfos) {
            out.println("  " + describe(info.ingredients));
            for (String key : info.descriptionKeys) {
                out.println("    " + key + " = " + I18n.func_74838_a(key));
            }
        }
        for (Map.Entry<String, List<Object>> entry : registry.recipes.entrySet()) {
            out.println("JEI recipes in " + entry.getKey() + ": " + entry.getValue().size());
            for (Object recipe : entry.getValue()) {
                out.println("  " + recipe);
            }
        }
    }

    static String describe(List<?> ingredients) {
        StringBuilder builder = new StringBuilder("[");
        for (Object ingredient : ingredients) {
            builder.append(builder.length() > 1 ? ", " : "").append(ingredient instanceof ItemStack ? describe((ItemStack) ingredient) : String.valueOf(ingredient));
        }
        return builder.append(']').toString();
    }

    static String describe(ItemStack stack) {
        if (stack.func_190926_b()) {
            return "empty";
        }
        return stack.func_190916_E() + "x " + stack.func_77973_b().getRegistryName() + "@" + stack.func_77960_j()
                + (stack.func_77942_o() ? " " + stack.func_77978_p() : "");
    }
}
