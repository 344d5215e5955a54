/*
 * Abstract item whose variant list is empty unless a subclass overrides getVariants.
 */
package zalrelia.core.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public abstract class ItemBase extends Item
{
    public List<String> getVariants()
    {
        return new ArrayList<String>();
    }
}
