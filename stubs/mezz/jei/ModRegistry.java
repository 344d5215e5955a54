// Stand-in for JEI 4.x (its IModRegistry, IJeiHelpers and IVanillaRecipeFactory): plain state for the mod's code, not the game.
package mezz.jei;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IVanillaRecipeFactory;
import net.minecraft.item.ItemStack;

/** What the plug-ins registered: ingredient info pages and recipes by category uid. */
public class ModRegistry implements IModRegistry, IJeiHelpers, IVanillaRecipeFactory {
    public final List<IngredientInfo> ingredientInfos = new ArrayList<IngredientInfo>();
    public final Map<String, List<Object>> recipes = new LinkedHashMap<String, List<Object>>();

    @Override
    public IJeiHelpers getJeiHelpers() {
        // Returns the registry itself, which offers only the vanilla recipe factory, where JEI
        // hands back a separate helpers object with more helpers.
        return this;
    }

    @Override
    public IVanillaRecipeFactory getVanillaRecipeFactory() {
        return this;
    }

    @Override
    public IRecipeWrapper createAnvilRecipe(ItemStack leftInput, List<ItemStack> rightInputs, List<ItemStack> outputs) {
        return new AnvilRecipeWrapper(leftInput, rightInputs, outputs);
    }

    @Override
    public void addRecipes(Collection<?> newRecipes, String recipeCategoryUid) {
        List<Object> list = recipes.get(recipeCategoryUid);
        if (list == null) {
            recipes.put(recipeCategoryUid, list = new ArrayList<Object>());
        }
        list.addAll(newRecipes);
    }

    @Override
    public <T> void addIngredientInfo(T ingredient, Class<T> ingredientClass, String... descriptionKeys) {
        addIngredientInfo(Collections.singletonList(ingredient), ingredientClass, descriptionKeys);
    }

    @Override
    public <T> void addIngredientInfo(List<T> ingredients, Class<T> ingredientClass, String... descriptionKeys) {
        // Keeps the raw description keys, where JEI translates them and splits the text into
        // pages.
        ingredientInfos.add(new IngredientInfo(new ArrayList<Object>(ingredients), Arrays.asList(descriptionKeys)));
    }

    /** One info page: its ingredients and the keys of its description lines. */
    public static class IngredientInfo {
        public final List<Object> ingredients;
        public final List<String> descriptionKeys;

        IngredientInfo(List<Object> ingredients, List<String> descriptionKeys) {
            this.ingredients = Collections.unmodifiableList(ingredients);
            this.descriptionKeys = Collections.unmodifiableList(descriptionKeys);
        }
    }
}
