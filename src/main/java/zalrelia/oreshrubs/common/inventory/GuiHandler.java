package zalrelia.oreshrubs.common.inventory;

import zalrelia.oreshrubs.client.gui.inventory.GuiLootBag;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.item.ItemLootBag;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

/**
 * Opens the GUIs of the mod. ID 0 is the advanced loot bag, opened by ItemLootBag on the bag the
 * player holds.
 */
public class GuiHandler implements IGuiHandler
{
    public static final int LOOT_BAG = 0;

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        ItemStack lootBag = getHeldLootBag(player);

        if (ID == LOOT_BAG && !lootBag.func_190926_b())
        {
            return new ContainerLootBag(new PlayerMainInvWrapper(player.field_71071_by), lootBag);
        }

        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        ItemStack lootBag = getHeldLootBag(player);

        if (ID == LOOT_BAG && !lootBag.func_190926_b())
        {
            return new GuiLootBag(new PlayerMainInvWrapper(player.field_71071_by), lootBag);
        }

        return null;
    }

    /**
     * The advanced loot bag in the main hand, else the one in the off hand, else the empty stack.
     */
    private static ItemStack getHeldLootBag(EntityPlayer player)
    {
        for (EnumHand hand : EnumHand.values())
        {
            ItemStack stack = player.func_184586_b(hand);

            if (stack.func_77973_b() instanceof ItemLootBag && LootBagHelper.instance().isAdvanced(stack))
            {
                return stack;
            }
        }

        return ItemStack.field_190927_a;
    }
}
