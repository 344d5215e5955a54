// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.player.EntityPlayer): plain state for the mod's code, not the game.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The container of the open screen; null when none is open. */
    public Container field_71070_bA;
    private final GameProfile profile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    @Override
    public String func_70005_c_() {
        return profile.getName();
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    /** Luck attribute: its base value, nothing here modifies it. */
    public float func_184817_da() {
        return 0.0F;
    }

    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return field_71075_bZ.field_75099_e;
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        switch (slot) {
        case MAINHAND:
            return field_71071_by.func_70448_g();
        case OFFHAND:
            return field_71071_by.field_184439_c.get(0);
        default:
            return field_71071_by.field_70460_b.get(slot.ordinal() - EntityEquipmentSlot.FEET.ordinal());
        }
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        switch (slot) {
        case MAINHAND:
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
            break;
        case OFFHAND:
            field_71071_by.field_184439_c.set(0, stack);
            break;
        default:
            field_71071_by.field_70460_b.set(slot.ordinal() - EntityEquipmentSlot.FEET.ordinal(), stack);
        }
    }

    /** Spawns the stack as an item entity at the player's eyes (null for an empty stack). */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b())
            return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.32D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /**
     * Opens GUI modGuiId of the mod (its instance or its mod id) through the GUI handler the mod
     * registered: on the server the handler's container becomes the open container, on the client
     * the handler's screen is shown and its container becomes the open container.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null)
            return;
        Object element = world.field_72995_K ? handler.getClientGuiElement(modGuiId, this, world, x, y, z)
                : handler.getServerGuiElement(modGuiId, this, world, x, y, z);
        Container container = element instanceof GuiContainer ? ((GuiContainer) element).field_147002_h
                : element instanceof Container ? (Container) element : null;
        if (world.field_72995_K && element instanceof GuiScreen)
            Minecraft.func_71410_x().func_147108_a((GuiScreen) element);
        if (container != null) {
            if (field_71070_bA != null)
                func_71053_j();
            field_71070_bA = container;
        }
    }

    /** Closes the open screen's container. */
    public void func_71053_j() {
        if (field_71070_bA != null) {
            field_71070_bA.func_75134_a(this);
            field_71070_bA = null;
        }
    }

    /** One tick: fire, carried items, and on the server the open container (synced, closed once no longer usable). */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71071_by.func_70429_k();
        if (!field_70170_p.field_72995_K && field_71070_bA != null) {
            field_71070_bA.func_75142_b();
            if (!field_71070_bA.func_75145_c(this))
                func_71053_j();
        }
    }
}
