/*
 * Base for the mod's plain items, registering each item's inventory model at metadata 0 under its
 * registry name.
 */
package zalrelia.oreshrubs.common.item;

import zalrelia.oreshrubs.client.model.IModelRegister;
import zalrelia.oreshrubs.client.model.ModelRegistryHelper;

import net.minecraft.item.Item;

public abstract class ItemBase extends Item implements IModelRegister
{

    @Override
    public void registerItemModels()
    {
        ModelRegistryHelper.registerItemModelForInventory(this, 0, this.getRegistryName());
    }

}
