// Stand-in for Minecraft 1.11.2 (net.minecraft.util.math.MathHelper): plain state for the mod's code, not the game.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }
}
