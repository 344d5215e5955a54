// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.EnchantmentFireAspect): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

/** Fire aspect: up to level 2. */
public class EnchantmentFireAspect extends Enchantment {
    public EnchantmentFireAspect(Rarity rarity) {
        super(rarity);
    }

    @Override
    public int func_77325_b() {
        return 2;
    }
}
