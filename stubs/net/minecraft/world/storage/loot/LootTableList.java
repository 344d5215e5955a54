// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.LootTableList): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Names of the built-in loot tables (the game's and those mods add). */
public class LootTableList {
    /**
     * Only the names registered below are held, fewer than the game registers. A game table name
     * missing from this list can be passed to func_186375_a without the duplicate-name throw the
     * game would give.
     */
    private static final Set<ResourceLocation> TABLES = new HashSet<>();
    public static final ResourceLocation field_186419_a = register("empty");
    public static final ResourceLocation field_186420_b = register("chests/spawn_bonus_chest");
    public static final ResourceLocation field_186421_c = register("chests/end_city_treasure");
    public static final ResourceLocation field_186422_d = register("chests/simple_dungeon");
    public static final ResourceLocation field_186423_e = register("chests/village_blacksmith");
    public static final ResourceLocation field_186424_f = register("chests/abandoned_mineshaft");
    public static final ResourceLocation field_186425_g = register("chests/nether_bridge");
    public static final ResourceLocation field_186426_h = register("chests/stronghold_library");
    public static final ResourceLocation field_186427_i = register("chests/stronghold_crossing");
    public static final ResourceLocation field_186428_j = register("chests/stronghold_corridor");
    public static final ResourceLocation field_186429_k = register("chests/desert_pyramid");
    public static final ResourceLocation field_186430_l = register("chests/jungle_temple");
    public static final ResourceLocation field_186431_m = register("chests/igloo_chest");
    public static final ResourceLocation field_186387_al = register("gameplay/fishing");
    public static final ResourceLocation field_186389_an = register("gameplay/fishing/junk");
    public static final ResourceLocation field_186390_ao = register("gameplay/fishing/treasure");

    private static ResourceLocation register(String path) {
        return func_186375_a(new ResourceLocation("minecraft", path));
    }

    public static ResourceLocation func_186375_a(ResourceLocation name) {
        if (!TABLES.add(name))
            throw new IllegalArgumentException(name + " is already a registered built-in loot table");
        return name;
    }
}
