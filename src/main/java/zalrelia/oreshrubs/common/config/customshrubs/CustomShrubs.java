package zalrelia.oreshrubs.common.config.customshrubs;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraftforge.fml.common.Loader;

/**
 * A class to store custom {@link OreShrubVariant}s from json files
 */
public class CustomShrubs
{

    private List<OreShrubVariant> customShrubs = new ArrayList<OreShrubVariant>();

    public CustomShrubs(OreShrubVariant[] oreShrubVariants)
    {
        // Replaces the empty list from the field initializer with the array's elements, kept in
        // array order.
        this.customShrubs = Lists.newArrayList(oreShrubVariants);
    }

    /**
     * Writes the {@link OreShrubVariant}s from this object into the
     * {@link OreShrubRegistry}, if the mod is installed and loaded.
     */
    public void writeCustomShrubsToRegistry(String modId)
    {

        // A null modId or a mod that isn't loaded skips every variant silently; nothing is
        // registered and nothing is logged.
        if (modId != null && Loader.isModLoaded(modId))
        {
            for (OreShrubVariant customShrub : customShrubs)
            {
                OreShrubRegistry.instance().register(customShrub);
            }
        }

    }

}
