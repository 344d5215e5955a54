/*
 * Stores per-item data under an "ItemData" sub-compound of the stack's NBT and copies tile entity
 * state through it, stripping coordinates on save and putting the target's own back on read.
 */
package zalrelia.core.util.nbt;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class NBTItemUtils {

    /**
     * Creates the tag and the ItemData compound only when missing, so existing data is kept; the
     * other helpers reach it through getStackBaseNBT.
     */
    public static void initItemStackNBT(ItemStack stack) {
        if (stack.func_77978_p() == null)
            stack.func_77982_d(new NBTTagCompound());
        if (!stack.func_77978_p().func_74764_b("ItemData"))
            stack.func_77978_p().func_74782_a("ItemData", new NBTTagCompound());
    }

    public static NBTTagCompound getStackBaseNBT(ItemStack stack) {
        initItemStackNBT(stack);
        return stack.func_77978_p().func_74775_l("ItemData");
    }

    public static boolean hasTag(ItemStack stack, String key) {
        // Checks for a tag first, so a stack without NBT answers false without getStackBaseNBT
        // adding empty compounds to it.
        if (stack.func_77942_o()) {
            return getStackBaseNBT(stack).func_74764_b(key);
        } else return false;
    }

    public static void writeTileEntityDataToStack(ItemStack stack, TileEntity tileEntity, String key) {
        if (tileEntity == null || stack == null)
            return;

        NBTTagCompound compound = tileEntity.func_189515_b(new NBTTagCompound());
        // Position keys are dropped so the stored data is not tied to where the block stood.
        compound.func_82580_o("x");
        compound.func_82580_o("y");
        compound.func_82580_o("z");

        getStackBaseNBT(stack).func_74782_a(key, compound);
    }

    public static NBTTagCompound readTileEntityDataFromStack(ItemStack stack, TileEntity tileEntity, String key) {
        if (tileEntity == null || stack == null)
            return new NBTTagCompound();
        NBTTagCompound tileEntityCompound = getStackBaseNBT(stack).func_74775_l(key);

        // This is Needed to not override the normal coordinates of a copied TileEntity
        tileEntityCompound.func_74768_a("x", tileEntity.func_174877_v().func_177958_n());
        tileEntityCompound.func_74768_a("y", tileEntity.func_174877_v().func_177956_o());
        tileEntityCompound.func_74768_a("z", tileEntity.func_174877_v().func_177952_p());

        return tileEntityCompound;
    }
}
