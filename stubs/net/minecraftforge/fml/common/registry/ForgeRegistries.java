// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.registry.ForgeRegistries): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.registry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.world.biome.Biome;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(Block.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(Item.class);
    public static final ForgeRegistry<Biome> BIOMES = new ForgeRegistry<Biome>(Biome.class);
    public static final ForgeRegistry<VillagerRegistry.VillagerProfession> VILLAGER_PROFESSIONS = new ForgeRegistry<VillagerRegistry.VillagerProfession>(VillagerRegistry.VillagerProfession.class);

    /** Every registry, in the order Forge posts their RegistryEvent.Register. */
    public static final List<ForgeRegistry<?>> ALL = Arrays.<ForgeRegistry<?>>asList(BLOCKS, ITEMS, BIOMES, VILLAGER_PROFESSIONS);
}
