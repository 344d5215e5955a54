// Stand-in for Minecraft 1.11.2 (net.minecraft.potion.PotionType): plain state for the mod's code, not the game.
package net.minecraft.potion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

/** A kind of potion (water, awkward, ...) with the effects it gives. */
public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    private static final Map<ResourceLocation, PotionType> BY_NAME = new HashMap<ResourceLocation, PotionType>();

    public static void register(String name, PotionType type) {
        type.setRegistryName(new ResourceLocation(name));
        BY_NAME.put(type.getRegistryName(), type);
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
