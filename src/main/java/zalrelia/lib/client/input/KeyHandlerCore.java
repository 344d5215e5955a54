package zalrelia.lib.client.input;

import java.util.HashMap;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class KeyHandlerCore {

    /**
     * Maps each binding to the pressed state seen on the previous tick.
     */
    private HashMap<KeyBindingAdvanced, Boolean> bindings = new HashMap<KeyBindingAdvanced, Boolean>();

    /**
     * Registers KeyBindings that this KeyHandler should support.
     *
     * @param key       keyBinding which should be added
     * @param useRepeat if you want the KeyBinding to use the repeat event from minecraft
     */
    protected void registerKey(KeyBindingAdvanced key, boolean useRepeat) {
        // The key starts as not pressed. Whether a held key repeats comes from key.getIsRepeat().
        bindings.put(key, false);
        ClientRegistry.registerKeyBinding(key);
    }

    @SubscribeEvent
    public void update(TickEvent.ClientTickEvent event) {
        for (KeyBindingAdvanced key : bindings.keySet()) {
            boolean state = key.func_151470_d();

            // Fires on every change of state, and also on every pressed tick when the binding
            // repeats.
            if ((state != bindings.get(key)) || (state && key.getIsRepeat())) {
                if (state) {
                    keyDown(key);
                } else {
                    keyUp(key);
                }
                // The new state is stored after the callback, so the next tick compares against
                // it.
                bindings.put(key, state);
            }
        }
    }

    /**
     * Is called when the pressed KeyBinding is pressed down
     *
     * @param key pressed KeyBinding
     */
    protected abstract void keyDown(KeyBindingAdvanced key);

    /**
     * Is called when the pressed KeyBinding is released
     *
     * @param key released KeyBinding
     */
    protected abstract void keyUp(KeyBindingAdvanced key);
}
