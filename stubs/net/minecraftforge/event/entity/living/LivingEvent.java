// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.event.entity.living.LivingEvent): plain state for the mod's code, not the game.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingEvent extends Event {
    private final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity) {
        this.entityLiving = entity;
    }

    public Entity getEntity() {
        return entityLiving;
    }

    public EntityLivingBase getEntityLiving() {
        return entityLiving;
    }
}
