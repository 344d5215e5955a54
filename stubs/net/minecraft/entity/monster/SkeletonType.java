// Stand-in for Minecraft 1.10 (net.minecraft.entity.monster.SkeletonType): plain state for the mod's code, not the game.
package net.minecraft.entity.monster;

public enum SkeletonType {
    NORMAL, WITHER
}
