// Stand-in for Minecraft 1.11.2 (net.minecraft.potion.PotionType): plain state for the mod's code, not the game.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.PotionTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

/** A kind of potion (water, awkward, ...) with the effects it gives. */
public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
    private static final Map<ResourceLocation, PotionType> BY_NAME = new HashMap<ResourceLocation, PotionType>();

    private final List<PotionEffect> effects;

    public PotionType(PotionEffect... effects) {
        this.effects = Collections.unmodifiableList(Arrays.asList(effects));
    }

    public static void register(String name, PotionType type) {
        type.setRegistryName(new ResourceLocation(name));
        BY_NAME.put(type.getRegistryName(), type);
    }

    /** The type with that name, or the empty type when there is none. */
    public static PotionType func_185168_a(String name) {
        PotionType type = BY_NAME.get(new ResourceLocation(name));
        return type == null ? PotionTypes.field_185229_a : type;
    }

    public String func_185174_b(String prefix) {
        return prefix + getRegistryName().func_110623_a();
    }

    public List<PotionEffect> func_185170_a() {
        return effects;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
