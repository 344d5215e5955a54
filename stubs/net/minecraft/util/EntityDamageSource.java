// Stand-in for Minecraft 1.11.2 (net.minecraft.util.EntityDamageSource): plain state for the mod's code, not the game.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** Damage caused by an entity. */
public class EntityDamageSource extends DamageSource {
    protected final Entity field_76386_o;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.field_76386_o = source;
    }

    @Override
    public Entity func_76346_g() {
        return field_76386_o;
    }
}
