// Stand-in for Minecraft 1.11.2 (net.minecraft.client.gui.GuiScreen, with Gui's drawing): plain state for the mod's code, not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    /** Shift key state of the keyboard (no LWJGL keyboard here); tests set it. */
    public static boolean shiftKeyDown;

    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected FontRenderer field_146289_q;
    /** Textured rectangles drawn: {x, y, textureX, textureY, width, height}. */
    public final List<int[]> drawnRects = new ArrayList<int[]>();

    public static boolean func_146272_n() {
        return shiftKeyDown;
    }

    /** setWorldAndResolution: gives the screen its client, font and size. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
    }

    /** drawScreen. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        drawnRects.add(new int[] { x, y, textureX, textureY, width, height });
    }
}
