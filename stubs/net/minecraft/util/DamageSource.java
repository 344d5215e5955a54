// Stand-in for Minecraft 1.11.2 (net.minecraft.util.DamageSource): plain state for the mod's code, not the game.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** A kind of damage, told apart by its type string (field_76373_n). */
public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire");
    public static final DamageSource field_76377_j = new DamageSource("generic");

    public final String field_76373_n;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    /** The entity that caused the damage (null for plain sources). */
    public Entity func_76346_g() {
        return null;
    }

    @Override
    public String toString() {
        return "DamageSource(" + field_76373_n + ")";
    }
}
