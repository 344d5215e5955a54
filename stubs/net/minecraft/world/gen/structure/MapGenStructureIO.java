// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.MapGenStructureIO): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

/** The names structure pieces are saved under. */
public class MapGenStructureIO
{
    public static final Map<String, Class<? extends StructureComponent>> COMPONENT_BY_NAME = new HashMap<>();
    public static final Map<Class<? extends StructureComponent>, String> NAME_BY_COMPONENT = new HashMap<>();

    public static void func_143031_a(Class<? extends StructureComponent> componentClass, String name)
    {
        COMPONENT_BY_NAME.put(name, componentClass);
        NAME_BY_COMPONENT.put(componentClass, name);
    }
}
