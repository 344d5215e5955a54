// Stand-in for Minecraft 1.11.2 (net.minecraft.util.text.TextComponentTranslation): plain state for the mod's code, not the game.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

/** A language key with its format arguments, translated when read. */
public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String func_150268_i() {
        return key;
    }

    public Object[] func_150271_j() {
        return args;
    }

    @Override
    public String func_150261_e() {
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            plain[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150260_c() : args[i];
        return I18n.func_74837_a(key, plain);
    }

    @Override
    public String func_150260_c() {
        return func_150261_e();
    }

    @Override
    public String func_150254_d() {
        return func_150261_e();
    }

    @Override
    public String toString() {
        return func_150261_e();
    }
}
