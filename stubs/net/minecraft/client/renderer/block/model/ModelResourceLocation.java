// Stand-in for Minecraft 1.11.2 (net.minecraft.client.renderer.block.model.ModelResourceLocation): plain state for the mod's code, not the game.
package net.minecraft.client.renderer.block.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    /**
     * A null variant throws here, while Minecraft treats it as "normal".
     */
    public ModelResourceLocation(String location, String variant) {
        super(location);
        this.variant = variant.toLowerCase(Locale.ROOT);
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelResourceLocation && super.equals(other)
                && variant.equals(((ModelResourceLocation) other).variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
