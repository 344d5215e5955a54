package zalrelia.lib.common.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public abstract class ItemBase extends Item {

    /**
     * Returns a List of Item variants to register specials renderers if needed.
     */
    public List<String> getVariants() {
        // Empty by default. Subclasses list variant names for renderer registration.
        return new ArrayList<String>();
    }
}
