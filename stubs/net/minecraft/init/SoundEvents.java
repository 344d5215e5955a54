// Stand-in for Minecraft 1.11.2 (net.minecraft.init.SoundEvents): plain state for the mod's code, not the game.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** The vanilla sounds the mod names (field_187649_bu: flint and steel used). */
public class SoundEvents {
    public static final SoundEvent field_187649_bu = register("item.flintandsteel.use");

    private static SoundEvent register(String name) {
        SoundEvent sound = new SoundEvent(new ResourceLocation(name));
        sound.setRegistryName(new ResourceLocation(name));
        return sound;
    }
}
