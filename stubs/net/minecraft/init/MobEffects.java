// Stand-in for Minecraft 1.11.2 (net.minecraft.init.MobEffects): plain state for the mod's code, not the game.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/** The vanilla effects the mod names, with the game's numeric ids. */
public class MobEffects {
    public static final Potion field_76438_s = register(17, "hunger", new Potion());
    public static final Potion field_76437_t = register(18, "weakness", new Potion());
    public static final Potion field_76436_u = register(19, "poison", new Potion());

    private static Potion register(int id, String name, Potion potion) {
        Potion.register(id, "minecraft:" + name, potion);
        return potion;
    }
}
