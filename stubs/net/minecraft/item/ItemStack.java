// Stand-in for Minecraft 1.11.2 (net.minecraft.item.ItemStack): plain state for the mod's code, not the game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Bootstrap;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * An item with a count, a damage/metadata value and an optional NBT tag. field_77994_a is the count that
 * func_190916_E/func_190920_e/func_190918_g/func_190917_f read and write. field_190927_a is the empty stack; any
 * stack of air or with a count of 0 or less is empty too.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    public int field_77994_a;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int meta) {
        this(Item.func_150898_a(block), count, meta);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.field_77994_a = count;
        this.itemDamage = Math.max(0, meta);
    }

    /** Reads a stack written by func_77955_b ("id", "Count", "Damage", "tag"). */
    public ItemStack(NBTTagCompound compound) {
        this(itemNamed(compound.func_74779_i("id")), compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10))
            this.stackTagCompound = compound.func_74775_l("tag");
    }

    private static Item itemNamed(String name) {
        Bootstrap.func_151354_b();
        return name.isEmpty() ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation name = func_77973_b().getRegistryName();
        compound.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        compound.func_74774_a("Count", (byte) field_77994_a);
        compound.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null)
            compound.func_74782_a("tag", stackTagCompound);
        return compound;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item instanceof ItemAir || field_77994_a <= 0
                || itemDamage < -32768 || itemDamage > 65535;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public Item getItem() {
        return func_77973_b();
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        this.field_77994_a = count;
    }

    public void func_190917_f(int amount) {
        func_190920_e(field_77994_a + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    /** Takes up to amount items off this stack into a new stack. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, field_77994_a);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    public int func_77976_d() {
        return func_77973_b().func_77639_j();
    }

    public int func_77952_i() {
        return itemDamage;
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public void func_77964_b(int meta) {
        this.itemDamage = Math.max(0, meta);
    }

    public int func_77958_k() {
        return func_77973_b().func_77612_l();
    }

    public boolean func_77984_f() {
        return !func_190926_b() && item.func_77645_m()
                && !(stackTagCompound != null && stackTagCompound.func_74767_n("Unbreakable"));
    }

    /**
     * Wears the stack by amount (not for a player in creative mode); past its maximum damage one item breaks:
     * the count drops by one and the damage starts again at 0.
     */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (!func_77984_f() || (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_184812_l_()))
            return;
        itemDamage += amount;
        if (itemDamage > func_77958_k()) {
            func_190918_g(1);
            itemDamage = 0;
        }
    }

    public boolean func_77942_o() {
        return stackTagCompound != null;
    }

    public NBTTagCompound func_77978_p() {
        return stackTagCompound;
    }

    public void func_77982_d(NBTTagCompound compound) {
        this.stackTagCompound = compound;
    }

    public void func_77983_a(String key, NBTBase value) {
        if (stackTagCompound == null)
            stackTagCompound = new NBTTagCompound();
        stackTagCompound.func_74782_a(key, value);
    }

    /** The "ench" list (empty when the tag has none), or null when the stack has no tag. */
    public NBTTagList func_77986_q() {
        return stackTagCompound != null ? stackTagCompound.func_150295_c("ench", 10) : null;
    }

    public void func_77966_a(Enchantment enchantment, int level) {
        if (stackTagCompound == null)
            stackTagCompound = new NBTTagCompound();
        if (!stackTagCompound.func_150297_b("ench", 9))
            stackTagCompound.func_74782_a("ench", new NBTTagList());
        NBTTagCompound entry = new NBTTagCompound();
        entry.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
        entry.func_74777_a("lvl", (short) (byte) level);
        stackTagCompound.func_150295_c("ench", 10).func_74742_a(entry);
    }

    public boolean func_77948_v() {
        return stackTagCompound != null && !stackTagCompound.func_150295_c("ench", 10).func_82582_d();
    }

    public String func_77977_a() {
        return func_77973_b().func_77667_c(this);
    }

    /** The custom name (display/Name) if set, otherwise the item's name for this stack. */
    public String func_82833_r() {
        if (func_82837_s())
            return stackTagCompound.func_74775_l("display").func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    public boolean func_82837_s() {
        return stackTagCompound != null && stackTagCompound.func_74775_l("display").func_150297_b("Name", 8);
    }

    public EnumRarity func_77953_t() {
        return func_77973_b().func_77613_e(this);
    }

    public ItemStack func_77946_l() {
        if (func_190926_b())
            return field_190927_a;
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        if (stackTagCompound != null)
            copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    /** Both empty, or both not empty with equal tags (a missing tag on the first matches any tag). */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b())
            return true;
        if (a.func_190926_b() || b.func_190926_b())
            return false;
        if (a.stackTagCompound == null && b.stackTagCompound != null)
            return false;
        return a.stackTagCompound == null || a.stackTagCompound.equals(b.stackTagCompound);
    }

    /** Both empty, or the same item, count, damage and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b())
            return true;
        if (a.func_190926_b() || b.func_190926_b())
            return false;
        return a.field_77994_a == b.field_77994_a && a.item == b.item && a.itemDamage == b.itemDamage
                && func_77970_a(a, b);
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (item == null ? "air" : item.toString()) + "@" + itemDamage
                + (stackTagCompound != null ? stackTagCompound.toString() : "");
    }
}
