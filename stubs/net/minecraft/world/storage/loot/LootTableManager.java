// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.LootTableManager): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

/**
 * Builds each requested table once and caches it. A table starts with no pools (the game's table
 * data is not part of this stand-in); Forge's LootTableLoadEvent lets mods fill it.
 */
public class LootTableManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable func_186521_a(ResourceLocation name) {
        LootTable table = tables.get(name);
        if (table == null) {
            LootTableLoadEvent event = new LootTableLoadEvent(name, new LootTable(new LootPool[0]), this);
            table = MinecraftForge.EVENT_BUS.post(event) ? new LootTable(new LootPool[0]) : event.getTable();
            tables.put(name, table);
        }
        return table;
    }
}
