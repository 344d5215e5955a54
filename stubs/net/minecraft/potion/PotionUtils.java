// Stand-in for Minecraft 1.11.2 (net.minecraft.potion.PotionUtils): plain state for the mod's code, not the game.
package net.minecraft.potion;

import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A stack's potion type lives in its "Potion" string tag. */
public class PotionUtils {
    public static ItemStack func_185188_a(ItemStack stack, PotionType type) {
        if (type == PotionTypes.field_185229_a) {
            if (stack.func_77942_o())
                stack.func_77978_p().func_82580_o("Potion");
        } else {
            if (stack.func_77978_p() == null)
                stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74778_a("Potion", type.getRegistryName().toString());
        }
        return stack;
    }
}
