package zalrelia.oreshrubs.client.input;

import java.util.HashMap;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * An abstract class that handles the control flow for multiple key bindings.
 * Needs to be subclassed, with implementations of keyDown and keyUp.
 * Register an instance as an event listener to receive client tick events.
 */
public abstract class KeyHandlerCore {
	/**
	 * Each binding maps to the pressed state recorded the last time its handler fired. registerKey
	 * seeds this state as not pressed.
	 */
	private HashMap<KeyBindingAdvanced, Boolean> bindings = new HashMap<KeyBindingAdvanced, Boolean>();

	protected void registerKey(KeyBindingAdvanced key, boolean useRepeat) {
		bindings.put(key, false);
		ClientRegistry.registerKeyBinding(key);
	}

	@SubscribeEvent
	public void update(TickEvent.ClientTickEvent event) {
		for (KeyBindingAdvanced key : this.bindings.keySet()) {

			boolean state = key.func_151470_d(); //isKeyDown

			// A handler fires when the state differs from the recorded one. It also fires on every
			// tick while the key is pressed if the binding repeats. Release therefore gives a
			// single keyUp.
			if (state != bindings.get(key).booleanValue() || state && key.getIsRepeat()) {
				if (state) {
					keyDown(key);
				} else {
					keyUp(key);
				}
				bindings.put(key, state);
			}
		}
	}

	/**
	 * Runs every tick that the {@code binding} button is pressed, or once.
	 * Dependent on the control of the subclass.
	 */
	protected abstract void keyDown(KeyBindingAdvanced binding);

	/**
	 * Runs when the {@code binding} button is no longer being pressed.
	 */
	protected abstract void keyUp(KeyBindingAdvanced binding);
}
