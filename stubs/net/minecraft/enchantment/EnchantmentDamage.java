// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.EnchantmentDamage): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

import net.minecraft.entity.EnumCreatureAttribute;

/** Sharpness (0), smite (1) and bane of arthropods (2); only one of them fits on an item. */
public class EnchantmentDamage extends Enchantment {
    public final int field_77361_a;

    public EnchantmentDamage(Rarity rarity, int damageType) {
        super(rarity);
        this.field_77361_a = damageType;
    }

    @Override
    public int func_77325_b() {
        return 5;
    }

    /** Sharpness: 1 + 0.5 per level above the first; smite / bane: 2.5 per level against undead / arthropods. */
    @Override
    public float func_152376_a(int level, EnumCreatureAttribute creatureType) {
        if (field_77361_a == 0)
            return 1.0F + Math.max(0, level - 1) * 0.5F;
        if (field_77361_a == 1 && creatureType == EnumCreatureAttribute.UNDEAD)
            return level * 2.5F;
        if (field_77361_a == 2 && creatureType == EnumCreatureAttribute.ARTHROPOD)
            return level * 2.5F;
        return 0.0F;
    }

    @Override
    public boolean func_77326_a(Enchantment other) {
        return !(other instanceof EnchantmentDamage);
    }
}
