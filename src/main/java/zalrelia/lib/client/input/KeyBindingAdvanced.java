package zalrelia.lib.client.input;

import net.minecraft.client.settings.KeyBinding;

/**
 * The repeat flag is fixed at construction. KeyHandlerCore reads it to call keyDown on every tick
 * while the key reads as pressed.
 */
public class KeyBindingAdvanced extends KeyBinding {
    private boolean isRepeat;

    /**
     * An improved KeyBinding to register your own KeyBinding
     *
     * @param description description of the KeyBinding
     * @param keyCode     keyCode of the KeyBinding for which key it is
     * @param repeat      if you want the KeyBinding to use the minecraft's repeated event
     */
    public KeyBindingAdvanced(String description, int keyCode, boolean repeat, String category) {
        // The registered name is always "key." plus the description, so "jump" becomes "key.jump".
        super("key." + description, keyCode, category);

        this.isRepeat = repeat;
    }

    /**
     * Returns if the KeyBinding uses the repeated event from minecraft
     *
     * @return true if the KeyBinding uses the repeat event
     */
    public boolean getIsRepeat() {
        return isRepeat;
    }
}
