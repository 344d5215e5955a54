// Stand-in for JEI 4.x (mezz.jei.api.recipe.IRecipeWrapper): plain state for the mod's code, not the game.
package mezz.jei.api.recipe;

public interface IRecipeWrapper {
}
