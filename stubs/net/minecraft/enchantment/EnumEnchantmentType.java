// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.EnumEnchantmentType): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/** Which items an enchantment applies to. */
public enum EnumEnchantmentType {
    ALL, WEAPON, BREAKABLE;

    public boolean func_77557_a(Item item) {
        switch (this) {
        case ALL: return true;
        case WEAPON: return item instanceof ItemSword;
        default: return item.func_77645_m();
        }
    }
}
