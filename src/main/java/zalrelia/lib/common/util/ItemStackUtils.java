package zalrelia.lib.common.util;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class ItemStackUtils {

    /**
     * These ids are compared with the modifier ids the item returns. An item using other ids
     * reports 0.
     */
    public static final UUID ATTACK_DAMAGE_MODIFIER = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final UUID ATTACK_SPEED_MODIFIER = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");


    /**
     * Gives you the damage which the ItemStack does dealing damage.
     *
     * @param stack       ItemStack you want to get the damage from
     * @param equipSlot   at which position you compare this ItemStack to
     * @return double value of the damage amount
     */
    public static double getAttackDamage(ItemStack stack, EntityEquipmentSlot equipSlot) {
        return getAttributeModifierAmount(stack, equipSlot, ATTACK_DAMAGE_MODIFIER);
    }

    /**
     * Returns the damage modifier amount which the specified ItemStack has.
     *
     * @param stack       ItemStack you want to get the modifier amount from
     * @param equipSlot   at which position you compare this ItemStack to
     * @param attributeID AttributeID of the modifier
     * @return double value of the damage amount
     */
    public static double getAttributeModifierAmount(ItemStack stack, EntityEquipmentSlot equipSlot, UUID attributeID) {
        // A null stack, or no modifier with a matching id, gives 0.
        if (stack != null) {
            Multimap<String, AttributeModifier> multiMap = stack.func_77973_b().getAttributeModifiers(equipSlot, stack);

            // Returns the first modifier with the id under any attribute name. The result is the
            // modifier's own amount, not a total with the base value.
            for (Map.Entry<String, AttributeModifier> entry : multiMap.entries()) {
                AttributeModifier attributeModifier = entry.getValue();

                if (attributeModifier.func_111167_a().equals(attributeID)) {
                    return attributeModifier.func_111164_d();
                }
            }
        }
        return 0;
    }
}
