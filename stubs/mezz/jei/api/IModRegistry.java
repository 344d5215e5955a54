// Stand-in for JEI 4.x (mezz.jei.api.IModRegistry): plain state for the mod's code, not the game.
package mezz.jei.api;

import java.util.Collection;
import java.util.List;

public interface IModRegistry {
    IJeiHelpers getJeiHelpers();

    void addRecipes(Collection<?> recipes, String recipeCategoryUid);

    <T> void addIngredientInfo(T ingredient, Class<T> ingredientClass, String... descriptionKeys);

    <T> void addIngredientInfo(List<T> ingredients, Class<T> ingredientClass, String... descriptionKeys);
}
