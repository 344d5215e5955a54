// Stand-in for Minecraft 1.11.2 (net.minecraft.util.text.ITextComponent): plain state for the mod's code, not the game.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The text of this component. */
    String func_150261_e();

    String func_150260_c();

    String func_150254_d();
}
