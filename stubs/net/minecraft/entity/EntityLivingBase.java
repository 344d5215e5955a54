// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.EntityLivingBase): plain state for the mod's code, not the game.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;

public abstract class EntityLivingBase extends Entity {
    private float health;
    /** Set when the death has been handled. */
    public boolean field_70729_aU;
    /** Ticks since a player hit it (written by name through reflection by the mod). */
    protected int field_70718_bc;
    /** Active potion effects by potion. */
    public final Map<Potion, PotionEffect> field_70713_bf = new LinkedHashMap<>();
    private final ItemStack[] equipment = new ItemStack[EntityEquipmentSlot.values().length];

    public EntityLivingBase(World world) {
        super(world);
        Arrays.fill(equipment, ItemStack.field_190927_a);
        health = func_110138_aP();
    }

    public float func_110138_aP() {
        return 20.0F;
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    /** Adds the effect, or merges it into the active one of the same potion. */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect active = field_70713_bf.get(effect.func_188419_a());
        if (active == null)
            field_70713_bf.put(effect.func_188419_a(), new PotionEffect(effect));
        else
            active.func_76452_a(effect);
    }

    /** Lowers health by the amount; at 0 the entity dies. False when the hit did nothing. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || field_70729_aU || health <= 0.0F)
            return false;
        if (source.func_76346_g() instanceof EntityPlayer)
            field_70718_bc = 100;
        func_70606_j(health - amount);
        if (health <= 0.0F)
            func_70645_a(source);
        return true;
    }

    /**
     * Death: the looting level (of the killer's main hand, then Forge's LootingLevelEvent) and the
     * drops (none of its own here; Forge's LivingDropsEvent may add some) go through Forge's events,
     * then the drops are spawned.
     */
    public void func_70645_a(DamageSource source) {
        if (field_70729_aU)
            return;
        field_70729_aU = true;
        if (field_70170_p.field_72995_K)
            return;
        Entity killer = source.func_76346_g();
        LootingLevelEvent looting = new LootingLevelEvent(this, source,
                killer instanceof EntityLivingBase ? EnchantmentHelper.func_185283_h((EntityLivingBase) killer) : 0);
        MinecraftForge.EVENT_BUS.post(looting);
        ArrayList<EntityItem> drops = new ArrayList<>();
        LivingDropsEvent dropsEvent = new LivingDropsEvent(this, source, drops, looting.getLootingLevel(), field_70718_bc > 0);
        if (!MinecraftForge.EVENT_BUS.post(dropsEvent))
            for (EntityItem item : drops)
                field_70170_p.func_72838_d(item);
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment[slot.ordinal()];
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment[slot.ordinal()] = stack;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184582_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70718_bc > 0)
            field_70718_bc--;
    }
}
