// Stand-in for Minecraft 1.11.2 (net.minecraft.item.EnumRarity): plain state for the mod's code, not the game.
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;

public enum EnumRarity {
    COMMON(TextFormatting.WHITE),
    UNCOMMON(TextFormatting.YELLOW),
    RARE(TextFormatting.AQUA);

    public final TextFormatting field_77937_e;

    EnumRarity(TextFormatting color) {
        this.field_77937_e = color;
    }
}
