// Stand-in for Minecraft 1.11.2 (net.minecraft.init.Items): plain state for the mod's code, not the game.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAir;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The vanilla items the mod names (plus the ingots, nuggets and quartz behind Forge's vanilla ore-dictionary
 * names), registered as "minecraft:<name>", together with the item of each block in Blocks.
 */
public class Items {
    public static final Item field_190931_a = register("air", new ItemAir(Blocks.field_150350_a));
    public static final Item field_151007_F = register("string", new Item());
    public static final Item field_151033_d = register("flint_and_steel", new Item().func_77625_d(1).func_77656_e(64));
    public static final Item field_151034_e = register("apple", new Item());
    public static final Item field_151040_l = register("iron_sword", new ItemSword(Item.ToolMaterial.IRON));
    public static final Item field_151041_m = register("wooden_sword", new ItemSword(Item.ToolMaterial.WOOD));
    public static final Item field_151061_bv = register("ender_eye", new Item());
    public static final Item field_151062_by = register("experience_bottle", new Item());
    public static final Item field_151068_bn = register("potion", new Item().func_77625_d(1));
    public static final Item field_151072_bj = register("blaze_rod", new Item());
    public static final Item field_151100_aR = register("dye", new Item().func_77627_a(true));
    public static final Item field_151112_aM = register("fishing_rod", new Item().func_77625_d(1).func_77656_e(64));
    public static final Item field_151116_aA = register("leather", new Item());
    public static final Item field_151122_aG = register("book", new Item());
    public static final ItemEnchantedBook field_151134_bR = register("enchanted_book", new ItemEnchantedBook());
    public static final Item field_151143_au = register("minecart", new Item().func_77625_d(1));
    public static final Item field_151144_bL = register("skull", new Item().func_77627_a(true));
    public static final Item field_151166_bC = register("emerald", new Item());
    public static final Item field_179562_cC = register("prismarine_shard", new Item());
    public static final Item field_185157_bK = register("dragon_breath", new Item());

    static {
        register("iron_ingot", new Item());
        register("gold_ingot", new Item());
        register("gold_nugget", new Item());
    }

    public static final Item field_191525_da = register("iron_nugget", new Item());
    public static final Item field_151128_bU = register("quartz", new Item());

    static {
        registerBlock(Blocks.field_150348_b, true);
        registerBlock(Blocks.field_150347_e, false);
        registerBlock(Blocks.field_150343_Z, false);
        registerBlock(Blocks.field_150377_bs, false);
        registerBlock(Blocks.field_150403_cj, false);
        registerBlock(Blocks.field_150424_aL, false);
        registerBlock(Blocks.field_150486_ae, false);
        registerBlock(Blocks.field_150364_r, true);
        registerBlock(Blocks.field_150363_s, true);
        for (String ore : Blocks.ORES)
            registerBlock(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", ore)), false);
    }

    private static <T extends Item> T register(String name, T item) {
        item.setRegistryName("minecraft:" + name);
        // Uses the registry path as the unlocalized name, so func_77658_a gives for example
        // "item.flint_and_steel", whereas the game gives many vanilla items other camel-case
        // names, such as "flintAndSteel".
        item.func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    /** The block's item under the block's name; with subtypes, the stack's metadata is the placed metadata. */
    private static void registerBlock(Block block, boolean subtypes) {
        ItemBlock item = subtypes ? new ItemBlock(block) {
            @Override
            public int func_77647_b(int damage) {
                return damage;
            }
        } : new ItemBlock(block);
        item.func_77627_a(subtypes);
        item.setRegistryName(block.getRegistryName());
        ForgeRegistries.ITEMS.register(item);
    }
}
