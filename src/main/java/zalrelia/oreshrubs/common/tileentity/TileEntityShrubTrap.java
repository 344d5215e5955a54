/*
 * Tile entity holding a shrub trap's list of enchantment tags. The list is saved under
 * "ShrubTrapEnchantments" only when non-empty. getSyncableData reuses that write path, so stored
 * data and synced data match. On the server, every 60 ticks a non-empty list is sent to all
 * clients in a PacketSyncTileEntity, and handleServerPacket replaces the list there.
 */
package zalrelia.oreshrubs.common.tileentity;

import javax.annotation.Nullable;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.common.network.packets.PacketSyncTileEntity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraftforge.common.util.Constants;

public class TileEntityShrubTrap extends TileEntityTickingBase implements ITileEntitySync {

    /**
     * Null until set or loaded, so callers must handle null as well as an empty list.
     */
    private NBTTagList enchantments = null;
    /**
     * Ticks left until the next check. It is reset to 60 after each check, so a broadcast goes out
     * at most once per 60 ticks.
     */
    private int updateDelay = 60;

    @Override
    public void onTileEntityUpdate() {

        // Only the server counts down and sends; clients only receive.
        if (!this.field_145850_b.field_72995_K) {
            --updateDelay;

            if (updateDelay <= 0) {

                // SYNC Data to Client
                if (enchantments != null && enchantments.func_74745_c() > 0) {
                    OreShrubs.packetHandler.sendToAll(new PacketSyncTileEntity(this.field_174879_c, getSyncableData()));
                }
                updateDelay = 60;
            }
        }
    }

// Client usage

    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, getSyncableData());
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Applies the full NBT from the vanilla update packet through the normal read path.
        deserializeNBT(pkt.func_148857_g());
    }

    public void setEnchantments(NBTTagList enchantments) {
        this.enchantments = enchantments;
    }

    @Nullable
    public NBTTagList getEnchantmentList() {
        return enchantments;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        if (nbt.func_74764_b("ShrubTrapEnchantments")) {
            this.enchantments = nbt.func_150295_c("ShrubTrapEnchantments", Constants.NBT.TAG_COMPOUND);
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        nbt = super.func_189515_b(nbt);

        if (this.enchantments != null && this.enchantments.func_74745_c() > 0) {
            nbt.func_74782_a("ShrubTrapEnchantments", this.enchantments);
        }
        return nbt;
    }

// Sync Data

    @Override
    public void handleServerPacket(NBTTagCompound compound) {
        // Replaces the whole list instead of merging, so the client always mirrors the server's
        // latest list.
        setEnchantments(compound.func_150295_c("ShrubTrapEnchantments", Constants.NBT.TAG_COMPOUND));
    }

    @Override
    public NBTTagCompound getSyncableData() {
        return this.func_189515_b(new NBTTagCompound());
    }
}
