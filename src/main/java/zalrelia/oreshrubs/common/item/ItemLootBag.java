/*
 * The loot bag item. On a server right-click, an advanced bag fills its stored inventory and opens
 * the bag screen, while a normal bag hands over one random item and counts it as taken. Every
 * inventory tick checks whether the bag is exhausted and, if so, swaps it for an empty bag. All
 * bag state (variant, advanced flag, taken count, generated inventory) is read and written through
 * LootBagHelper, and crafting treats two bags as equal only when that state matches.
 */
package zalrelia.oreshrubs.common.item;

import java.util.List;

import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.crafting.INBTComparable;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.util.LangUtils;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

public class ItemLootBag extends ItemBase implements INBTComparable
{

    public ItemLootBag()
    {
        super();
        // A stack size of 1 keeps each bag's taken count and inventory tied to a single stack.
        func_77625_d(1);
    }

    //
    // [U]se
    //

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack stack = playerIn.func_184586_b(hand);
        if (!worldIn.field_72995_K)
        {
            boolean isAdvanced = LootBagHelper.instance().isAdvanced(stack);
            if (isAdvanced)
            {
                // advanced loot bag: open GUI
                ItemStackHandler inventory = LootBagHelper.instance().getInventoryFromBag(stack);
                // If the helper cannot read an inventory from the bag, the click passes and no
                // screen opens.
                if (inventory == null) return new ActionResult<>(EnumActionResult.PASS, stack);

                // ContainerLootBag reads the inventory from this stack when it is built, so the
                // bag must be filled before the screen opens.
                LootBagHelper.instance().fillLootBagInventory(stack, (WorldServer) worldIn, worldIn.field_73012_v, playerIn);

                // Opens screen id 0 of the mod, positioned at the player's coordinates truncated
                // to whole numbers.
                playerIn.openGui("oreshrubs", 0, worldIn, (int) playerIn.field_70165_t, (int) playerIn.field_70163_u, (int) playerIn.field_70161_v);
            } else
            {
                // normal loot bag: give single random item
                ItemStack loot = LootBagHelper.instance().getRandomSingleLootItem(stack, (WorldServer) worldIn, worldIn.field_73012_v, playerIn);
                // An empty result means no loot came out, so the taken count stays the same.
                if (loot != ItemStack.field_190927_a)
                {
                    LootBagHelper.instance().incrementTakenItems(stack, 1);
                    ItemHandlerHelper.giveItemToPlayer(playerIn, loot);
                }
            }

            // The result is SUCCESS on the server even when no loot was given; only the client
            // returns PASS.
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }
        return new ActionResult<>(EnumActionResult.PASS, stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        if (!worldIn.field_72995_K)
        {
            // The item is compared by identity, so an item that extends this class is not swapped.
            if ((entityIn instanceof EntityPlayer) && (stack.func_77973_b() == ItemRegistry.itemLootBag))
            {
                // A normal bag whose taken count reaches 3 is swapped on its next tick. An
                // advanced bag is swapped only once its generated loot has been emptied, whatever
                // its taken count.
                if ((LootBagHelper.instance().hasLootGenerated(stack) && LootBagHelper.instance().hasEmptyInventory(stack)) ||
                        (!LootBagHelper.instance().isAdvanced(stack) && (LootBagHelper.instance().getTakenItems(stack) >= 3)))
                {
                    // exhausted bag: replace it with an empty bag. The off hand is ticked as its
                    // own slot 0, so its bag is swapped there and not in the hotbar's slot 0.
                    stack.func_190918_g(1);
                    // The reference test still works after shrinking, because the shrunk stack is
                    // the same object the player holds.
                    if (((EntityPlayer) entityIn).func_184586_b(EnumHand.OFF_HAND) == stack)
                        ((EntityPlayer) entityIn).func_184611_a(EnumHand.OFF_HAND, new ItemStack(ItemRegistry.itemEmptyBag));
                    else
                        ((EntityPlayer) entityIn).field_71071_by.func_70299_a(itemSlot, new ItemStack(ItemRegistry.itemEmptyBag));
                }
            }
        }
    }

    //
    // [I]nfo stuff
    //

    @Override
    public String func_77653_i(ItemStack stack)
    {
        return LootBagHelper.instance().getLootBagDisplayName(stack);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List<String> tooltip, boolean advanced)
    {
        LootBagVariant bagType = LootBagHelper.instance().getVariantFromStack(stack);

        // Disabled variants show no tooltip lines at all.
        if (bagType.getIsEnabled())
        {
            if (LootBagHelper.instance().isAdvanced(stack))
            {
                tooltip.add(TextFormatting.GOLD + LangUtils.translate("oreshrubs:lootbag.info.advanced"));
                tooltip.add(TextFormatting.GREEN + LangUtils.translate("oreshrubs:lootbag.info.choose_advanced"));
            } else
            {
                tooltip.add(TextFormatting.GREEN + LangUtils.translate("oreshrubs:lootbag.info.choose_normal"));
            }

            // Joins the contains key, the variant's uppercase name and the loot key with single
            // spaces.
            tooltip.add(TextFormatting.DARK_GRAY +
                    LangUtils.translate("oreshrubs:lootbag.info.contains") +
                    " " + bagType.getUppercaseName() +
                    " " + LangUtils.translate("oreshrubs:lootbag.info.loot"));
        }
    }

    @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, NonNullList<ItemStack> subItems)
    {
        LootBagRegistry.instance().getAll().stream()
                .filter(LootBagVariant::getIsEnabled)
                .forEach(bagType -> {
                    // The normal bag is added as a copy because this same stack is then made
                    // advanced and added; without the copy, both entries would be advanced.
                    ItemStack bag = LootBagHelper.instance().getStackFromVariant(bagType, false);
                    subItems.add(bag.func_77946_l());

                    if (bagType.hasAdvancedVariant())
                    {
                        LootBagHelper.instance().makeAdvanced(bag);
                        subItems.add(bag);
                    }
                });
    }

    //
    // [C]rafting stuff
    //

    @Override
    public boolean canUsedForCrafting(ItemStack stack)
    {
        // advanced loot bags can be used only if loot wasn't generated,
        // as the loot is saved inside them as an inventory that will be used
        if (stack != null && LootBagHelper.instance().isAdvanced(stack))
        {
            return !LootBagHelper.instance().hasLootGenerated(stack);
        }
        // normal loot bags can be used only if no items have been taken out of them yet
        return LootBagHelper.instance().getTakenItems(stack) == 0;
    }

    @Override
    public boolean areItemStackTagsEqual(ItemStack stack, ItemStack other)
    {
        // Null on either side never matches.
        if (stack == null || other == null) return false;

        // different items
        if (stack.func_77973_b() != other.func_77973_b()) return false;

        // at least one of them has no loot bag tag
        if (!LootBagHelper.instance().hasLootBagTag(stack) || !LootBagHelper.instance().hasLootBagTag(other))
            return false;

        // different types
        if (LootBagHelper.instance().getVariantFromStack(stack) != LootBagHelper.instance().getVariantFromStack(other))
            return false;

        // different taken items
        if (LootBagHelper.instance().getTakenItems(stack) != LootBagHelper.instance().getTakenItems(other))
            return false;

        // only two scenarios count as equal:
        // 1. both are standard
        // 2. both are advanced and both have loot generated

        boolean stackAdvanced = LootBagHelper.instance().isAdvanced(stack);
        boolean otherAdvanced = LootBagHelper.instance().isAdvanced(other);

        // both advanced
        if (stackAdvanced && otherAdvanced)
        {
            // both have loot generated
            if (LootBagHelper.instance().hasLootGenerated(stack) && LootBagHelper.instance().hasLootGenerated(other)) return true;
            // Stored inventories are not compared, so two advanced bags that both have generated
            // loot count as equal even when their contents differ.
            return false;
        } else if (stackAdvanced || otherAdvanced) return false;
        // both standard
        return true;
    }

}
