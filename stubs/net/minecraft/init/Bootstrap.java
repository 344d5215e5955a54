// Stand-in for Minecraft 1.11.2 (net.minecraft.init.Bootstrap): plain state for the mod's code, not the game.
package net.minecraft.init;

/** Creates and registers the vanilla content once (blocks, items, biomes, enchantments, effects, potions, sounds). */
public class Bootstrap {
    private static boolean alreadyRegistered;

    public static synchronized void func_151354_b() {
        if (alreadyRegistered)
            return;
        alreadyRegistered = true;
        Blocks.field_150350_a.getClass();
        Items.field_190931_a.getClass();
        Biomes.OCEAN.getClass();
        Enchantments.field_185302_k.getClass();
        MobEffects.field_76436_u.getClass();
        PotionTypes.field_185229_a.getClass();
        SoundEvents.field_187649_bu.getClass();
    }
}
