// Stand-in for Minecraft 1.11.2 (net.minecraft.init.Enchantments): plain state for the mod's code, not the game.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentDamage;
import net.minecraft.enchantment.EnchantmentFireAspect;
import net.minecraft.enchantment.EnchantmentLootBonus;

/** The vanilla enchantments the mod names, with the game's numeric ids. */
public class Enchantments {
    public static final Enchantment field_185302_k = register(16, "sharpness",
            new EnchantmentDamage(Enchantment.Rarity.COMMON, 0).func_77322_b("damage.all"));
    public static final Enchantment field_185303_l = register(17, "smite",
            new EnchantmentDamage(Enchantment.Rarity.UNCOMMON, 1).func_77322_b("damage.undead"));
    public static final Enchantment field_180312_n = register(18, "bane_of_arthropods",
            new EnchantmentDamage(Enchantment.Rarity.UNCOMMON, 2).func_77322_b("damage.arthropods"));
    public static final Enchantment field_77334_n = register(20, "fire_aspect",
            new EnchantmentFireAspect(Enchantment.Rarity.RARE).func_77322_b("fire"));
    public static final Enchantment field_185304_p = register(21, "looting",
            new EnchantmentLootBonus(Enchantment.Rarity.RARE).func_77322_b("lootBonus"));

    /**
     * Loading this class creates and registers each enchantment here, whereas the game's
     * Enchantments class only looks them up by name after Bootstrap has registered them.
     */
    private static Enchantment register(int id, String name, Enchantment enchantment) {
        Enchantment.register(id, "minecraft:" + name, enchantment);
        return enchantment;
    }
}
