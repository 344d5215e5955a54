// Stand-in for Minecraft 1.11.2 (net.minecraft.client.renderer.texture.TextureManager): plain state for the mod's code, not the game.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Every texture bound, in order (no OpenGL: binding is recorded). */
    public final List<ResourceLocation> boundTextures = new ArrayList<ResourceLocation>();

    public void func_110577_a(ResourceLocation resource) {
        boundTextures.add(resource);
    }
}
