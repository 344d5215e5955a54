// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.monster.EntityCreeper): plain state for the mod's code, not the game.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityCreeper extends EntityLiving {
    public EntityCreeper(World world) {
        super(world);
        field_70728_aV = 5;
    }
}
