/*
 * Exposes the shared shrub and loot-bag helpers through the API interface, holding whichever
 * instances exist at construction; constructing either helper again later does not change what
 * this object returns.
 */
package zalrelia.oreshrubs.common.helper;

import zalrelia.oreshrubs.api.ILootBagHelper;
import zalrelia.oreshrubs.api.IOreShrubsHelper;
import zalrelia.oreshrubs.api.IShrubHelper;

public class OreShrubsHelper implements IOreShrubsHelper {

    private final OreShrubHelper oreShrubHelper;
    private final LootBagHelper lootBagHelper;

    public OreShrubsHelper() {

        this.oreShrubHelper = OreShrubHelper.instance();
        this.lootBagHelper = LootBagHelper.instance();
    }

    @Override
    public IShrubHelper getShrubHelper() {

        return this.oreShrubHelper;
    }

    @Override
    public ILootBagHelper getLootBagHelper() {

        return this.lootBagHelper;
    }
}
