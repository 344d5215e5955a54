// Stand-in for Minecraft 1.11.2 (net.minecraft.item.ItemSword): plain state for the mod's code, not the game.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

/** A sword: in the main hand it adds 3 + its material's damage to attack damage, and -2.4 to attack speed. */
public class ItemSword extends Item {
    private final float attackDamage;
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        this.attackDamage = 3.0F + material.func_78000_c();
        func_77625_d(1);
        func_77656_e(material.func_77997_a());
    }

    @Override
    public int func_77619_b() {
        return material.func_77995_e();
    }

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
        Multimap<String, AttributeModifier> modifiers = super.func_111205_h(slot);
        if (slot == EntityEquipmentSlot.MAINHAND) {
            modifiers.put("generic.attackDamage", new AttributeModifier(field_111210_e, "Weapon modifier", attackDamage, 0));
            modifiers.put("generic.attackSpeed", new AttributeModifier(field_185050_h, "Weapon modifier", -2.4D, 0));
        }
        return modifiers;
    }
}
