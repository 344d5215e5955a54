// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.EnchantmentData): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

/** An enchantment with a level. */
public class EnchantmentData {
    public final Enchantment field_76302_b;
    public final int field_76303_c;

    public EnchantmentData(Enchantment enchantment, int level) {
        this.field_76302_b = enchantment;
        this.field_76303_c = level;
    }
}
