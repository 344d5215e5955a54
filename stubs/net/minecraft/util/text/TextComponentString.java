// Stand-in for Minecraft 1.11.2 (net.minecraft.util.text.TextComponentString): plain state for the mod's code, not the game.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public String func_150260_c() {
        return text;
    }

    @Override
    public String func_150254_d() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
