// Stand-in for Minecraft 1.11.2 (net.minecraft.inventory.EntityEquipmentSlot): plain state for the mod's code, not the game.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
