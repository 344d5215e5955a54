// Stand-in for Minecraft 1.11.2 (net.minecraft.client.gui.inventory.GuiContainer): plain state for the mod's code, not the game.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;

    public GuiContainer(Container inventorySlots) {
        this.field_147002_h = inventorySlots;
    }

    /**
     * This draws only the background and then the foreground layer; Minecraft also draws slots,
     * items, buttons and tooltips.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }
}
