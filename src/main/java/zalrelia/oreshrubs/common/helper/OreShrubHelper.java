/*
 * Builds ore-shrub block stacks and berry stacks for a variant and reads the variant back from a
 * stack's tag. Berries carry a nested compound holding the variant's registry name.
 * getVariantFromBerries resolves that name through the shrub registry and falls back to the EMPTY
 * variant. Shrub stacks come from the registered block whose variant is the same instance.
 * getDisplayName builds a name from the variant's custom name or its crafting output.
 */
package zalrelia.oreshrubs.common.helper;

import zalrelia.oreshrubs.api.IShrubHelper;
import zalrelia.oreshrubs.api.OreShrubVariants;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.block.BlockOreShrub;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;
import zalrelia.oreshrubs.common.util.LangUtils;
import zalrelia.oreshrubs.common.util.nbt.NBTItemUtils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;

/**
 * A helper class for loading and changing values and flags on a ore shrub variant's tag in {@link NBTTagCompound}s.<br>
 * This class and its instance are also part of the public API.
 */
public class OreShrubHelper implements IShrubHelper {

    /** The tag name for storing the ore shrub variant tag on an item stack's {@link NBTTagCompound}. */
    public static final String TAG_SHRUB_VARIANT = "OreShrubVariant";

    /** The tag name for storing the ore shrub variant's registry name on the {@link #TAG_SHRUB_VARIANT} tag. */
    public static final String TAG_SUB_VARIANT_NAME = "Name";

    /**
     * Replaced by every constructor call; instance() creates one only if none exists.
     */
    private static OreShrubHelper INSTANCE;

    public OreShrubHelper() {

        INSTANCE = this;
    }

    @Override
    public ItemStack getShrub(OreShrubVariant variant) {

        return getShrub(variant, 1);
    }

    @Override
    public ItemStack getShrub(OreShrubVariant variant, int size) {

        // Starts as the empty stack, which is returned when no registered shrub block matches the
        // variant.
        ItemStack shrub = ItemStack.field_190927_a;

        BlockOreShrub oreShrub = getBlockFromVariant(variant);

        if(oreShrub != null) {
            shrub = new ItemStack(oreShrub, size);
        }

        return shrub;
    }

    @Override
    public ItemStack getBerries(OreShrubVariant variant) {

        return getBerries(variant, 1);
    }

    @Override
    public ItemStack getCompressedBerries(OreShrubVariant variant) {

        return getCompressedBerries(variant, 1);
    }

    @Override
    public ItemStack getBerries(OreShrubVariant variant, int size) {

        // Both berry kinds are tagged the same way, so getVariantFromBerries reads either of them.
        ItemStack berries = new ItemStack(ItemRegistry.itemOreBerries, size);
        setVariantToBerries(berries, variant);

        return berries;
    }

    @Override
    public ItemStack getCompressedBerries(OreShrubVariant variant, int size) {

        ItemStack cBerries = new ItemStack(ItemRegistry.itemCompressedOreBerries, size);
        setVariantToBerries(cBerries, variant);

        return cBerries;
    }

    private BlockOreShrub getBlockFromVariant(OreShrubVariant variant) {

        // Compares by identity and returns the first match in the list's order, or null when none
        // matches.
        return BlockRegistry.allOreShrubs.stream()
                .filter(blockOreShrub -> blockOreShrub.getOreShrubVariant() == variant)
                .findFirst().orElse(null);
    }

    @Override
    public OreShrubVariant getVariantFromBerries(ItemStack stack) {

        if(NBTItemUtils.hasTag(stack, TAG_SHRUB_VARIANT)) {

            NBTTagCompound nbtVariant = NBTItemUtils.getStackNBT(stack).func_74775_l(TAG_SHRUB_VARIANT);

            // Both the outer tag and its name entry must exist; otherwise the EMPTY variant is
            // returned.
            if(nbtVariant.func_74764_b(TAG_SUB_VARIANT_NAME))
                return OreShrubRegistry.instance().getFromRegistryName(nbtVariant.func_74779_i(TAG_SUB_VARIANT_NAME));
        }

        return OreShrubVariants.EMPTY;
    }

    @Override
    public void setVariantToBerries(ItemStack stack, OreShrubVariant type) {

        NBTTagCompound nbtVariant = new NBTTagCompound();
        nbtVariant.func_74778_a(TAG_SUB_VARIANT_NAME, type.getRegistryName());

        // Replaces any variant tag already on the stack.
        NBTItemUtils.getStackNBT(stack).func_74782_a(TAG_SHRUB_VARIANT, nbtVariant);
    }

    @Override
    public String getDisplayName(OreShrubVariant variant, boolean forBlock) {

        // The base name starts with a formatting reset and uses the block key when forBlock is
        // true, else the berry key.
        String name = TextFormatting.RESET
                + (forBlock ? LangUtils.translate("tile.oreshrubs:oreshrub.name")
                : LangUtils.translate("item.oreshrubs:oreberries.name"));

        if(variant != OreShrubVariants.EMPTY) {

            // A translated custom display name takes priority over the crafting output's name.
            if(variant.getCustomDisplayName() != null) {

                return LangUtils.translate(variant.getCustomDisplayName()) + " " + name;
            }

            ItemStack output = variant.getCraftingResult().getResultStack();

            // Otherwise the output stack's name is used, prefixed with a value taken from that
            // stack; an EMPTY variant or an empty output leaves just the base name.
            if(output != ItemStack.field_190927_a) {

                return output.func_77953_t().field_77937_e + output.func_82833_r() + " " + name;
            }
        }

        return name;
    }

    /** @return The {@link OreShrubHelper} instance for the Ore Shrubs API. */
    public static OreShrubHelper instance() {

        if(INSTANCE == null)
            INSTANCE = new OreShrubHelper();

        return INSTANCE;
    }
}
