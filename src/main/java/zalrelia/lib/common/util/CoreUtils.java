package zalrelia.lib.common.util;

import com.mojang.authlib.GameProfile;

import java.util.Random;
import java.util.UUID;

import zalrelia.lib.common.util.nbt.NBTItemUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CoreUtils {

    public static final UUID ZALRELIA_UUID = UUID.fromString("00000000-0000-0000-0000-000000000000");

    public static final Random RANDOM = new Random();

    /**
     * Returns whether the given EntityPlayer is the creator true, if not false
     *
     * @param player EntityPlayer you want to check
     * @return true if the given Entity is the creator
     */
    public static boolean isCreatorDragon(EntityPlayer player) {
        if (player == null) {
            return false;
        }

        GameProfile gameProfile = player.func_146103_bH();
        // Both the profile name and the UUID must match.
        return gameProfile.getName().equals("ExampleCreator") && gameProfile.getId().equals(ZALRELIA_UUID);
    }

    /**
     * Returns an BlockPos as an String
     *
     * @param pos BlockPos you want to get as String
     * @return BlockPos as String
     */
    public static String getBlockPosAsString(BlockPos pos) {
        // A null position gives "". A position at 1, 64, -3 gives "X:1 Y:64 Z:-3".
        if (pos == null) {
            return "";
        }
        return "X:" + pos.func_177958_n() + " Y:" + pos.func_177956_o() + " Z:" + pos.func_177952_p();
    }

    /**
     * Returns a random BlockPos within given range and orig BlockPos
     *
     * @param origin     BlockPos origin from which the piston can be for max radius
     * @param radius     max radius around the BlockPos where a new BlockPos is possible
     * @param randomizeY if the position is also allowed to go vertical
     * @return BlockPos me random position around the master
     */
    public static BlockPos getRandomPosAround(BlockPos origin, double radius, boolean randomizeY) {
        double x = Math.round((RANDOM.nextDouble() * 2 * radius) - radius);
        double y = 0;
        double z = Math.round((RANDOM.nextDouble() * 2 * radius) - radius);

        // y stays 0 unless randomizeY is true.
        if (randomizeY) {
            y = Math.round((RANDOM.nextDouble() * 2 * radius) - radius);
        }

        return origin.func_177963_a(x, y, z);
    }

    /**
     * Sets the current color of the rendering to the given HEX value
     *
     * @param HEX HEX value the color should be
     */
    public static void setColorFromHEX(int HEX) {
        // Alpha is used only when the top byte is non-zero, so 0xRRGGBB values draw fully opaque.
        // 0x80FF0000 gives alpha 128/255, about 0.5.
        boolean useAlpha = HEX >>> 24 > 0;
        float[] rgb = getRGBFromHEX(HEX, useAlpha);
        GlStateManager.func_179131_c(rgb[0], rgb[1], rgb[2], useAlpha ? rgb[3] : 1F);
    }

    /**
     * Returns a float array of size 3 or 4 (if useAlpha is true) to set the color
     * of the rendering.
     *
     * @param HEX      color as HEX value
     * @param useAlpha if you want to put the alpha into the color as well
     * @return rgb value at index 0-2 and alpha at index 3
     */
    public static float[] getRGBFromHEX(int HEX, boolean useAlpha) {
        // Always length 4. Index 3 stays 0 when useAlpha is false.
        float[] rgb = new float[4];

        // Each channel is scaled from 0..255 to 0..1, so 0xFF8000 gives 1.0, about 0.502, and 0.0.
        rgb[0] = (HEX >> 16 & 255) / 255.0F;
        rgb[1] = (HEX >> 8 & 255) / 255.0F;
        rgb[2] = (HEX & 255) / 255.0F;
        if (useAlpha) {
            rgb[3] = (HEX >> 24 & 255) / 255.0F;
        }
        return rgb;
    }

    /**
     * Spawns an ItemStack at the given coordinates into the given world
     *
     * @param world World in which the item should spawn
     * @param pos BlockPos at which the item should spawn
     * @param stack ItemStack which should spawn
     */
    public static void spawnItemStack(World world, BlockPos pos, ItemStack stack) {
        // Spawns only on the server side. Calls on the client do nothing.
        if (!world.field_72995_K) {
            EntityItem entityItem = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
            world.func_72838_d(entityItem);
        }
    }


    /**
     * Drops given slots, if slots is null it drops every slot
     *
     * @param handler an Inventory to drop its items
     * @param world   World in which the items shall spawn
     * @param pos     BlockPos at which the items shall spawn
     * @param slots   which slots of the inventory should be dropped
     */
    public static void dropInventoryItems(IItemHandler handler, World world, BlockPos pos, int[] slots) {
        // A null handler, world or position drops nothing.
        if (handler == null || world == null || pos == null) {
            return;
        }

        // One random offset between 0.1 and 0.9 per axis is shared by every stack dropped in this
        // call.
        float offSetX = RANDOM.nextFloat() * 0.8F + 0.1F;
        float offSetY = RANDOM.nextFloat() * 0.8F + 0.1F;
        float offSetZ = RANDOM.nextFloat() * 0.8F + 0.1F;

        // A null slots array means every slot. Otherwise the listed indices are handled in order.
        // A repeated index finds the slot already cleared.
        int count = slots == null ? handler.getSlots() : slots.length;

        for (int index = 0; index < count; index++) {
            int target = slots == null ? index : slots[index];

            // The scan only matches indices from 0 to getSlots()-1, so out-of-range indices drop
            // nothing.
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                if (slot == target) {
                    ItemStack stack = handler.getStackInSlot(slot);

                    if (stack != null) {
                        EntityItem entityItem = new EntityItem(world, (double) pos.func_177958_n() + offSetX, (double) pos.func_177956_o() + offSetY, (double) pos.func_177952_p() + offSetZ, stack);
                        // A small Gaussian spread on each axis, plus an upward push on y.
                        entityItem.field_70159_w = RANDOM.nextGaussian() * 0.05000000074505806D;
                        entityItem.field_70181_x = RANDOM.nextGaussian() * 0.05000000074505806D + 0.20000000298023224D;
                        entityItem.field_70179_y = RANDOM.nextGaussian() * 0.05000000074505806D;
                        world.func_72838_d(entityItem);
                    }
                    ((IItemHandlerModifiable) handler).setStackInSlot(slot, null);
                }
            }
        }
    }

    /**
     * Drops an ItemStack from a TileEntity with the NBT written to it
     *
     * @param world Which World the TileEntity is in
     * @param tile Which TileEntity to drop as Item
     * @return true if spawning the ItemStack was successful
     */
    public static boolean dropItemStackWithTileEntityData(World world, TileEntity tile) {
        // A null tile entity returns false. The world is not null-checked.
        if (tile != null) {
            BlockPos blockPos = tile.func_174877_v();
            
            IBlockState state = world.func_180495_p(blockPos);
            // The drop is one item of the current block, with the metadata func_180651_a reports
            // for this state.
            ItemStack drop = new ItemStack(state.func_177230_c(), 1, state.func_177230_c().func_180651_a(state));

            NBTItemUtils.writeTileData(drop, tile);

            // Spawns only if tile data was written under "TileEntityData". Otherwise nothing drops
            // and false is returned.
            if (NBTItemUtils.hasTag(drop, "TileEntityData")) {
                return world.func_72838_d(new EntityItem(world, blockPos.func_177958_n() + 0.5D, blockPos.func_177956_o() + 0.5D, blockPos.func_177952_p() + 0.5D, drop));
            }
        }
        return false;
    }
}
