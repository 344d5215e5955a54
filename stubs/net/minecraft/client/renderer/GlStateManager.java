// Stand-in for Minecraft 1.11.2 (net.minecraft.client.renderer.GlStateManager); no OpenGL, calls are ignored: plain state for the mod's code, not the game.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }
}
