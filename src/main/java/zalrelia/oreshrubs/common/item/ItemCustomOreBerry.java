/*
 * Ore berry item whose shrub type OreShrubHelper reads back from the stack. The display name joins
 * a formatting prefix and the name from the type's output stack with a localised berry suffix. The
 * creative list holds one berry per enabled shrub type. Using a berry on the server runs the
 * type's consume effect and takes one berry from the stack when that effect returns true.
 */
package zalrelia.oreshrubs.common.item;

import zalrelia.lib.common.item.ItemBase;
import zalrelia.oreshrubs.common.block.OreShrubRegistry;
import zalrelia.oreshrubs.common.block.ShrubType;
import zalrelia.oreshrubs.common.util.OreShrubHelper;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemCustomOreBerry extends ItemBase
{
    @Override
    public String func_77653_i(ItemStack stack)
    {
        ShrubType type = OreShrubHelper.readShrubTypeFromBerries(stack);
        if (type != null)
        {
            ItemStack output = type.getOutputStack();
            if (output != null)
            {
                return (output.func_77953_t().field_77937_e) + output.func_82833_r() + " " + I18n.func_74838_a("oreshrubs.berry.name");
            }
        }
        // Stacks with no readable type, or whose type has no output stack, fall back to the
        // default name.
        return super.func_77653_i(stack);
    }
    
    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems)
    {
        // Disabled shrub types are filtered out, so their berries are left out of the list.
        OreShrubRegistry.getAllShrubTypes().stream()
                .filter(ShrubType::isEnabled)
                .forEach(type -> subItems.add(OreShrubHelper.getBerriesFromShrubType(type)));
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        if (!worldIn.field_72995_K)
        {
            ShrubType type = OreShrubHelper.readShrubTypeFromBerries(itemStackIn);
            if (type != null)
            {
                if (type.consumeBerryEffect(itemStackIn, worldIn, playerIn, hand))
                {
                    itemStackIn.field_77994_a--;
                }
            }
        }
        // PASS is returned whether or not a berry was consumed.
        return new ActionResult(EnumActionResult.PASS, itemStackIn);
    }
}
