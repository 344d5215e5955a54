// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.Enchantment): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

/** An enchantment: rarity, item type, level range, compatibility and its damage bonus per creature kind. */
public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();
    private static final Map<Enchantment, Integer> IDS = new HashMap<Enchantment, Integer>();
    private static final Map<ResourceLocation, Enchantment> BY_NAME = new HashMap<ResourceLocation, Enchantment>();

    private final Rarity rarity;
    protected String field_77350_z;

    protected Enchantment(Rarity rarity) {
        this.rarity = rarity;
    }

    /** Adds the enchantment to the game's list under its numeric id (as stored in NBT) and name. */
    public static void register(int id, String name, Enchantment enchantment) {
        enchantment.setRegistryName(new ResourceLocation(name));
        BY_ID.put(id, enchantment);
        IDS.put(enchantment, id);
        BY_NAME.put(enchantment.getRegistryName(), enchantment);
    }

    public static Enchantment func_185262_c(int id) {
        return BY_ID.get(id);
    }

    public static int func_185258_b(Enchantment enchantment) {
        Integer id = IDS.get(enchantment);
        return id == null ? -1 : id;
    }

    public Rarity func_77324_c() {
        return rarity;
    }

    public int func_77325_b() {
        return 1;
    }

    /** Extra attack damage at this level against that kind of creature. */
    public float func_152376_a(int level, EnumCreatureAttribute creatureType) {
        return 0.0F;
    }

    /** Whether the two can be on one item: each must accept the other. */
    public final boolean func_191560_c(Enchantment other) {
        return func_77326_a(other) && other.func_77326_a(this);
    }

    public boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    public Enchantment func_77322_b(String name) {
        this.field_77350_z = name;
        return this;
    }

    public String func_77320_a() {
        return "enchantment." + field_77350_z;
    }

    public String func_77316_c(int level) {
        return I18n.func_74838_a(func_77320_a()) + " " + I18n.func_74838_a("enchantment.level." + level);
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE;
    }
}
