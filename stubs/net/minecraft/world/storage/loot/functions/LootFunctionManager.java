// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.functions.LootFunctionManager): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot.functions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** The loot function serializers, by name and by function class. */
public class LootFunctionManager {
    /**
     * Both maps start empty here, while the game registers its built-in functions such as
     * set_count when the class loads. So func_186583_a throws for those names unless they were
     * registered first.
     */
    private static final Map<ResourceLocation, LootFunction.Serializer<?>> BY_NAME = new HashMap<>();
    private static final Map<Class<?>, LootFunction.Serializer<?>> BY_CLASS = new HashMap<>();

    public static <T extends LootFunction> void func_186582_a(LootFunction.Serializer<? extends T> serializer) {
        ResourceLocation name = serializer.func_186529_a();
        Class<?> clazz = serializer.func_186531_b();
        if (BY_NAME.containsKey(name))
            throw new IllegalArgumentException("Can't re-register item function name " + name);
        if (BY_CLASS.containsKey(clazz))
            throw new IllegalArgumentException("Can't re-register item function class " + clazz.getName());
        BY_NAME.put(name, serializer);
        BY_CLASS.put(clazz, serializer);
    }

    public static LootFunction.Serializer<?> func_186583_a(ResourceLocation name) {
        LootFunction.Serializer<?> serializer = BY_NAME.get(name);
        if (serializer == null)
            throw new IllegalArgumentException("Unknown loot item function '" + name + "'");
        return serializer;
    }
}
