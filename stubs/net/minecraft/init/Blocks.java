// Stand-in for Minecraft 1.11.2 (net.minecraft.init.Blocks): plain state for the mod's code, not the game.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla blocks the mod names, registered as "minecraft:<name>". AIR is field_150350_a under its MCP name. */
public class Blocks {
    public static final Block field_150350_a = register("air", new Block(Material.field_151579_a));
    public static final Block AIR = field_150350_a;
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e));
    public static final Block field_150347_e = register("cobblestone", new Block(Material.field_151576_e));
    public static final Block field_150343_Z = register("obsidian", new Block(Material.field_151576_e));
    public static final Block field_150377_bs = register("end_stone", new Block(Material.field_151576_e));
    public static final Block field_150403_cj = register("packed_ice", new Block(Material.field_151576_e));
    public static final Block field_150424_aL = register("netherrack", new Block(Material.field_151576_e));
    public static final Block field_150486_ae = register("chest", new BlockChest());
    public static final Block field_150364_r = register("log", new Block(Material.field_151575_d));
    public static final Block field_150363_s = register("log2", new Block(Material.field_151575_d));
    /** The vanilla ore blocks, which the mod names only through Forge's ore dictionary (oreIron, oreGold, ...). */
    static final String[] ORES = {"iron_ore", "gold_ore", "diamond_ore", "emerald_ore", "quartz_ore", "lapis_ore", "redstone_ore", "coal_ore"};

    static {
        for (String ore : ORES)
            register(ore, new Block(Material.field_151576_e));
    }

    private static Block register(String name, Block block) {
        block.setRegistryName("minecraft:" + name);
        block.func_149663_c(name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
