// Stand-in for Minecraft 1.11.2 (net.minecraft.init.PotionTypes): plain state for the mod's code, not the game.
package net.minecraft.init;

import net.minecraft.potion.PotionType;

/** The empty potion type and water. */
public class PotionTypes {
    public static final PotionType field_185229_a = register("empty", new PotionType());
    public static final PotionType field_185230_b = register("water", new PotionType());

    private static PotionType register(String name, PotionType type) {
        PotionType.register("minecraft:" + name, type);
        return type;
    }
}
