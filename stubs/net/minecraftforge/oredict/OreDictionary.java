// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.oredict.OreDictionary): plain state for the mod's code, not the game.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** Ore names to the stacks registered under them, in registration order. */
public class OreDictionary {
    /** Metadata that matches any metadata. */
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final Map<String, List<ItemStack>> ores = new LinkedHashMap<String, List<ItemStack>>();

    static {
        Bootstrap.func_151354_b();
        String[][] vanilla = {
                {"logWood", "log", "*", "log2", "*"}, {"plankWood", "planks", "*"}, {"stone", "stone", "0"}, {"cobblestone", "cobblestone", "0"},
                {"obsidian", "obsidian", "0"}, {"oreIron", "iron_ore", "0"}, {"oreGold", "gold_ore", "0"}, {"oreDiamond", "diamond_ore", "0"},
                {"oreEmerald", "emerald_ore", "0"}, {"oreQuartz", "quartz_ore", "0"}, {"oreLapis", "lapis_ore", "0"},
                {"oreRedstone", "redstone_ore", "0"}, {"oreCoal", "coal_ore", "0"}, {"ingotIron", "iron_ingot", "0"},
                {"ingotGold", "gold_ingot", "0"}, {"nuggetIron", "iron_nugget", "0"}, {"nuggetGold", "gold_nugget", "0"},
                {"gemDiamond", "diamond", "0"}, {"gemEmerald", "emerald", "0"}, {"gemQuartz", "quartz", "0"}, {"gemLapis", "dye", "4"},
                {"dustRedstone", "redstone", "0"}};
        for (String[] entry : vanilla) {
            for (int i = 1; i < entry.length; i += 2) {
                int meta = entry[i + 1].equals("*") ? WILDCARD_VALUE : Integer.parseInt(entry[i + 1]);
                ResourceLocation name = new ResourceLocation("minecraft", entry[i]);
                if (ForgeRegistries.ITEMS.containsKey(name)) {
                    registerOre(entry[0], new ItemStack(ForgeRegistries.ITEMS.getValue(name), 1, meta));
                } else if (ForgeRegistries.BLOCKS.containsKey(name)) {
                    registerOre(entry[0], new ItemStack(ForgeRegistries.BLOCKS.getValue(name), 1, meta));
                }
            }
        }
    }

    public static void registerOre(String name, Item item) {
        registerOre(name, new ItemStack(item));
    }

    public static void registerOre(String name, ItemStack stack) {
        if (stack.func_190926_b()) {
            throw new IllegalArgumentException("Invalid ore dictionary registration of an empty stack under " + name);
        }
        getOrCreate(name).add(stack.func_77946_l());
    }

    private static List<ItemStack> getOrCreate(String name) {
        List<ItemStack> list = ores.get(name);
        if (list == null) {
            list = new ArrayList<ItemStack>();
            ores.put(name, list);
        }
        return list;
    }

    /** The stacks under the name (a live, read-only view); the name exists from then on, if only with no stacks. */
    public static List<ItemStack> getOres(String name) {
        return Collections.unmodifiableList(getOrCreate(name));
    }

    public static boolean doesOreNameExist(String name) {
        return ores.containsKey(name);
    }

    /** Same item, and same metadata unless the target's is the wildcard (and strict is off); an empty stack matches only an empty one. */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict) {
        if (target.func_190926_b() || input.func_190926_b()) {
            return target.func_190926_b() && input.func_190926_b();
        }
        return target.func_77973_b() == input.func_77973_b()
                && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
    }
}
