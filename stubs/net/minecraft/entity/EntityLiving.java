// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.EntityLiving): plain state for the mod's code, not the game.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    /** Experience dropped on death (read by name through reflection by the mod). */
    protected int field_70728_aV;

    public EntityLiving(World world) {
        super(world);
    }
}
