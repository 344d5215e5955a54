// Stand-in for Minecraft 1.11.2 (net.minecraft.world.gen.structure.template.TemplateManager): plain state for the mod's code, not the game.
package net.minecraft.world.gen.structure.template;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.datafix.DataFixer;

/**
 * Templates by id. The game reads them from the structure files (baseFolder, then assets/<domain>/structures);
 * this project ships none and the stand-in reads no file, so every id gets an empty template, kept per id as the
 * game keeps a template it could not find.
 */
public class TemplateManager
{
    private final Map<String, Template> templates = new HashMap<>();

    public TemplateManager(String baseFolder, DataFixer fixer)
    {
    }

    public Template func_186237_a(MinecraftServer server, ResourceLocation id)
    {
        return templates.computeIfAbsent(id.toString(), k -> new Template());
    }
}
