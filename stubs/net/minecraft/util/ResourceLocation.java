// Stand-in for Minecraft 1.11.2 (net.minecraft.util.ResourceLocation): plain state for the mod's code, not the game.
package net.minecraft.util;

import java.util.Locale;

/** "domain:path", both lower-cased; a name without ':' is in the "minecraft" domain. */
public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String name) {
        this(domainOf(name), pathOf(name));
    }

    public ResourceLocation(String domain, String path) {
        this.field_110626_a = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
        this.field_110625_b = path.toLowerCase(Locale.ROOT);
    }

    private static String domainOf(String name) {
        int i = name.indexOf(':');
        // A one-letter domain is kept here, so "a:b" gives domain "a", where the game keeps
        // "minecraft" unless ':' sits past index 1.
        return i >= 0 ? name.substring(0, i) : "minecraft";
    }

    private static String pathOf(String name) {
        int i = name.indexOf(':');
        return i >= 0 ? name.substring(i + 1) : name;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && field_110626_a.equals(((ResourceLocation) o).field_110626_a)
                && field_110625_b.equals(((ResourceLocation) o).field_110625_b);
    }

    @Override
    public int hashCode() {
        return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int i = field_110626_a.compareTo(o.field_110626_a);
        return i != 0 ? i : field_110625_b.compareTo(o.field_110625_b);
    }
}
