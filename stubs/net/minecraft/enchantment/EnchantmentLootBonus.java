// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.EnchantmentLootBonus): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

/** Looting (on weapons): up to level 3. */
public class EnchantmentLootBonus extends Enchantment {
    public EnchantmentLootBonus(Rarity rarity) {
        super(rarity);
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
