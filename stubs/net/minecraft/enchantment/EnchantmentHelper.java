// Stand-in for Minecraft 1.11.2 (net.minecraft.enchantment.EnchantmentHelper): plain state for the mod's code, not the game.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Reads and writes a stack's enchantments (the "ench" list; "StoredEnchantments" for enchanted books). */
public class EnchantmentHelper {
    /** The level of the enchantment in the stack's "ench" list, 0 when absent. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b())
            return 0;
        NBTTagList list = stack.func_77986_q();
        if (list == null)
            return 0;
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (Enchantment.func_185262_c(entry.func_74765_d("id")) == enchantment)
                return entry.func_74765_d("lvl");
        }
        return 0;
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
        NBTTagList list = stack.func_77973_b() == Items.field_151134_bR ? ItemEnchantedBook.func_92110_g(stack) : stack.func_77986_q();
        if (list != null)
            for (int i = 0; i < list.func_74745_c(); i++) {
                NBTTagCompound entry = list.func_150305_b(i);
                Enchantment enchantment = Enchantment.func_185262_c(entry.func_74765_d("id"));
                if (enchantment != null)
                    map.put(enchantment, (int) entry.func_74765_d("lvl"));
            }
        return map;
    }

    /** Replaces the stack's enchantments with the map (an empty map removes the "ench" list). */
    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        boolean book = stack.func_77973_b() == Items.field_151134_bR;
        NBTTagList list = new NBTTagList();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            if (e.getKey() == null)
                continue;
            if (book) {
                ItemEnchantedBook.func_92115_a(stack, new EnchantmentData(e.getKey(), e.getValue()));
            } else {
                NBTTagCompound entry = new NBTTagCompound();
                entry.func_74777_a("id", (short) Enchantment.func_185258_b(e.getKey()));
                entry.func_74777_a("lvl", (short) (int) e.getValue());
                list.func_74742_a(entry);
            }
        }
        if (book)
            return;
        if (list.func_82582_d()) {
            if (stack.func_77942_o())
                stack.func_77978_p().func_82580_o("ench");
        } else {
            stack.func_77983_a("ench", list);
        }
    }

    /** The summed damage bonus of the stack's enchantments against that kind of creature. */
    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute creatureType) {
        float bonus = 0.0F;
        if (stack.func_190926_b() || stack.func_77986_q() == null)
            return bonus;
        NBTTagList list = stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.func_185262_c(entry.func_74765_d("id"));
            if (enchantment != null)
                bonus += enchantment.func_152376_a(entry.func_74765_d("lvl"), creatureType);
        }
        return bonus;
    }

    /** The looting level of what the entity holds in its main hand. */
    public static int func_185283_h(EntityLivingBase entity) {
        return func_77506_a(Enchantments.field_185304_p, entity.func_184582_a(EntityEquipmentSlot.MAINHAND));
    }
}
