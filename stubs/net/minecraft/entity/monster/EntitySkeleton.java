// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.monster.EntitySkeleton): plain state for the mod's code, not the game.
package net.minecraft.entity.monster;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityLiving {
    private SkeletonType skeletonType = SkeletonType.NORMAL;

    public EntitySkeleton(World world) {
        super(world);
        field_70728_aV = 5;
    }

    @Override
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEAD;
    }

    public SkeletonType func_189771_df() {
        return skeletonType;
    }
}
