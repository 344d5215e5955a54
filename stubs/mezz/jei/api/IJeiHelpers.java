// Stand-in for JEI 4.x (mezz.jei.api.IJeiHelpers): plain state for the mod's code, not the game.
package mezz.jei.api;

import mezz.jei.api.recipe.IVanillaRecipeFactory;

public interface IJeiHelpers {
    IVanillaRecipeFactory getVanillaRecipeFactory();
}
