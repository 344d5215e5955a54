// Stand-in for Minecraft 1.11.2 (net.minecraft.client.settings.KeyBinding): plain state for the mod's code, not the game.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding {
    private static final Map<Integer, KeyBinding> BY_KEY_CODE = new HashMap<Integer, KeyBinding>();

    private final String keyDescription;
    private final String keyCategory;
    private final int keyCode;
    /** Whether the key is held down (no input device is read here). */
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCategory = category;
        BY_KEY_CODE.put(keyCode, this);
    }

    /** isKeyDown: whether the key is held down now. */
    public boolean func_151470_d() {
        return pressed;
    }

    @Override
    public String toString() {
        return keyDescription + " (" + keyCode + ", " + keyCategory + ")";
    }
}
