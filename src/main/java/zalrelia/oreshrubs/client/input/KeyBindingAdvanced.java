package zalrelia.oreshrubs.client.input;

import net.minecraft.client.settings.KeyBinding;

/**
 * An extension of {@link KeyBinding} with the additional property of having a separate flag stating
 * if the key can be continuously triggered when hold for a longer period.
 */
public class KeyBindingAdvanced extends KeyBinding {
	/**
	 * This is fixed at construction. KeyHandlerCore reads it to decide whether a held key calls
	 * keyDown on every tick or only once.
	 */
	private boolean isRepeat;

	/**
	 * Creates a new key binding, with the supplied {@code description} and {@code keyCode}.
	 *
	 * @param description the description of the key binding
	 * @param keyCode the key code
	 * @param repeat false if only single key press should be recognized
	 * @param category A category of the key binding, for use in the key management GUI
	 */
	public KeyBindingAdvanced(String description, int keyCode, boolean repeat, String category) {
		// The description is prefixed with "key.", so callers pass only the suffix. For example,
		// "open" is registered as "key.open".
		super("key." + description, keyCode, category);
		this.isRepeat = repeat;
	}

	/**
	 * Whether or not this bind keeps generating events while it is held.
	 * True means that a key press will generate one event per tick while it is pressed.
	 *
	 * @return false if only single key press should be recognized
	 */
	public boolean getIsRepeat() {
		return isRepeat;
	}
}
