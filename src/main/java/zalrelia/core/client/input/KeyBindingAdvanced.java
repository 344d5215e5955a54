/*
 * Key binding with a repeat flag; the description is prefixed with "key.", so "jump" becomes
 * "key.jump".
 */
package zalrelia.core.client.input;

import net.minecraft.client.settings.KeyBinding;

public class KeyBindingAdvanced extends KeyBinding
{
    private boolean isRepeat;
    
    public KeyBindingAdvanced(String description, int keyCode, boolean repeat, String category)
    {
        super("key." + description, keyCode, category);
        isRepeat = repeat;
    }
    
    public boolean getIsRepeat()
    {
        return isRepeat;
    }
}
