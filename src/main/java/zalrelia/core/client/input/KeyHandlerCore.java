/*
 * Tracks each registered key's state from its previous check. On every ClientTickEvent this
 * handler receives, it calls keyDown when a key goes down, or stays down with repeat on, and keyUp
 * when the key is released. Subclasses register keys through registerKey and implement both
 * callbacks.
 */
package zalrelia.core.client.input;

import java.util.HashMap;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class KeyHandlerCore
{
    /**
     * Entries start at false, so a key already held when it is registered fires keyDown on its
     * first check.
     */
    private HashMap<KeyBindingAdvanced,Boolean> bindings = new HashMap<KeyBindingAdvanced, Boolean>();
    
    protected void registerKey(KeyBindingAdvanced key, boolean useRepeat)
    {
        bindings.put(key, false);
        ClientRegistry.registerKeyBinding(key);
    }
    
    @SubscribeEvent
    public void update(TickEvent.ClientTickEvent event)
    {
        for(KeyBindingAdvanced key : bindings.keySet())
        {
            boolean state = key.func_151470_d();
            
            if((state != bindings.get(key)) || (state && key.getIsRepeat()))
            {
                if(state)
                {
                    keyDown(key);
                }
                
                else
                {
                    keyUp(key);
                }
                
                bindings.put(key, state);
            }
        }
    }
    
    protected abstract void keyDown(KeyBindingAdvanced key);
    
    protected abstract void keyUp(KeyBindingAdvanced key);
}
