// Stand-in for JEI 4.x (its anvil recipe, made by IVanillaRecipeFactory): plain state for the mod's code, not the game.
package mezz.jei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.recipe.IRecipeWrapper;
import net.minecraft.item.ItemStack;

/** An anvil recipe: the left input with each right input (index-aligned) gives the output of that index. */
public class AnvilRecipeWrapper implements IRecipeWrapper {
    public final ItemStack leftInput;
    public final List<ItemStack> rightInputs;
    public final List<ItemStack> outputs;

    AnvilRecipeWrapper(ItemStack leftInput, List<ItemStack> rightInputs, List<ItemStack> outputs) {
        this.leftInput = leftInput;
        this.rightInputs = Collections.unmodifiableList(new ArrayList<ItemStack>(rightInputs));
        this.outputs = Collections.unmodifiableList(new ArrayList<ItemStack>(outputs));
    }

    @Override
    public String toString() {
        return "anvil " + JustEnoughItems.describe(leftInput) + " + " + JustEnoughItems.describe(rightInputs)
                + " -> " + JustEnoughItems.describe(outputs);
    }
}
