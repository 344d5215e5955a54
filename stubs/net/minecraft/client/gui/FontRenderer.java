// Stand-in for Minecraft 1.11.2 (net.minecraft.client.gui.FontRenderer): plain state for the mod's code, not the game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Every string drawn, in order (no window: drawing is recorded). */
    public final List<DrawnString> drawnStrings = new ArrayList<DrawnString>();

    public void func_78276_b(String text, int x, int y, int color) {
        drawnStrings.add(new DrawnString(text, x, y, color));
    }

    public static class DrawnString {
        public final String text;
        public final int x, y, color;

        DrawnString(String text, int x, int y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return "\"" + text + "\" at " + x + "," + y + " color 0x" + Integer.toHexString(color);
        }
    }
}
