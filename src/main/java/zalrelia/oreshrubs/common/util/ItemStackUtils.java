/*
 * Reads attack stats from an item's attribute modifiers, spawns stacks as dropped items, and turns
 * ore-dictionary or registry names into stacks. The two attack getters pass a fixed modifier ID to
 * getAttributeModifierAmount, which returns the first matching modifier's amount for the given
 * slot, or 0.0. The name lookups swallow any exception and return the empty stack, so callers
 * check for emptiness rather than null.
 */
package zalrelia.oreshrubs.common.util;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public class ItemStackUtils
{
    /**
     * getAttributeModifierAmount matches these IDs against each modifier's own ID, so an item
     * whose attack modifiers carry other IDs reads as 0.0.
     */
    public static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final UUID ATTACK_SPEED_MODIFIER_ID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    public static double getAttackSpeed(ItemStack stack, EntityEquipmentSlot equipSlot)
    {
        return getAttributeModifierAmount(stack, equipSlot, ATTACK_SPEED_MODIFIER_ID);
    }

    public static double getAttackDamage(ItemStack stack, EntityEquipmentSlot equipSlot)
    {
        return getAttributeModifierAmount(stack, equipSlot, ATTACK_DAMAGE_MODIFIER_ID);
    }

    public static double getAttributeModifierAmount(ItemStack stack, EntityEquipmentSlot equipSlot, UUID attributeID)
    {
        // Null or the shared empty-stack instance yields 0.0 without asking the item for
        // modifiers.
        if (stack != null && stack != ItemStack.field_190927_a)
        {
            final Multimap<String, AttributeModifier> multiMap = stack.func_77973_b().getAttributeModifiers(equipSlot, stack);
            for (Map.Entry<String, AttributeModifier> entry : multiMap.entries())
            {
                final AttributeModifier attributeModifier = entry.getValue();
                // Only the modifier ID is compared, not the attribute-name key, so the first match
                // wins, and its amount is returned as stored, without applying the modifier's
                // operation.
                if (attributeModifier.func_111167_a().equals(attributeID))
                {
                    return attributeModifier.func_111164_d();
                }
            }
        }
        return 0.0D;
    }

    public static void spawnItemStackInWorld(World world, BlockPos pos, ItemStack stack)
    {
        // Adding 0.5 to each coordinate centres the item in the block, so a pos of (2, 64, -3)
        // spawns it at (2.5, 64.5, -2.5).
        EntityItem entityItem = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
        world.func_72838_d(entityItem);
    }

    /**
     * Calls {@link OreDictionary#getOres(String)} and returns the first {@link ItemStack} in the result.
     *
     * @return An {@link ItemStack} from {@code oreDictName}, or the empty stack if none was found.
     */
    public static ItemStack getFromOreDictName(String oreDictName)
    {
        try
        {
            if (OreDictionary.doesOreNameExist(oreDictName))
            {
                // The first entry is copied, so changes to the returned stack leave the
                // dictionary's own list untouched.
                return OreDictionary.getOres(oreDictName).get(0).func_77946_l();
            }
        }
        catch (Exception ignored) {}
        return ItemStack.field_190927_a;
    }

    public static ItemStack getFromItemName(String itemName, int size, int meta)
    {
        try
        {
            ResourceLocation resourceLocation = new ResourceLocation(itemName);

            Item item = null;
            // An unknown name leaves item null and falls through to the empty stack, and a
            // malformed name that throws is caught the same way.
            if (ForgeRegistries.ITEMS.containsKey(resourceLocation))
            {
                item = ForgeRegistries.ITEMS.getValue(resourceLocation);
            }

            if (item != null)
            {
                return new ItemStack(item, size, meta);
            }
        }
        catch (Exception ignored) {}
        return ItemStack.field_190927_a;
    }
}
