// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.EnumCreatureAttribute): plain state for the mod's code, not the game.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
    UNDEFINED, UNDEAD, ARTHROPOD
}
