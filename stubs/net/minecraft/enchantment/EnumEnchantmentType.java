// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.EnumEnchantmentType): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

/** Which items an enchantment applies to. */
public enum EnumEnchantmentType {
    WEAPON;
}
