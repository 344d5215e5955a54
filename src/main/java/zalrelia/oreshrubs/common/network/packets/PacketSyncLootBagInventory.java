/*
 * Sends a loot bag's item inventory, plus the player-inventory slot that holds the bag, to the
 * receiving side, where the handler copies the inventory into the bag stack in that slot. The
 * stream holds the slot index, then the handler's slot count, then its NBT, and fromBytes must
 * read them in that same order.
 */
package zalrelia.oreshrubs.common.network.packets;

import io.netty.buffer.ByteBuf;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.common.helper.LootBagHelper;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.items.ItemStackHandler;

public class PacketSyncLootBagInventory implements IMessage
{
    private ItemStackHandler inventory;
    private int lootBagSlot;

    /**
     * Lets the network code build an empty message before fromBytes fills it.
     */
    public PacketSyncLootBagInventory() {}

    public PacketSyncLootBagInventory(ItemStackHandler inventory, int lootBagSlot) {
        this.inventory = inventory;
        this.lootBagSlot = lootBagSlot;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.lootBagSlot);
        buf.writeInt(this.inventory.getSlots());
        ByteBufUtils.writeTag(buf, this.inventory.serializeNBT());
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.lootBagSlot = buf.readInt();
        // The new handler is sized from the sent slot count before the NBT is loaded into it.
        this.inventory = new ItemStackHandler(buf.readInt());
        this.inventory.deserializeNBT(ByteBufUtils.readTag(buf));
    }

    public static class Handler implements IMessageHandler<PacketSyncLootBagInventory, IMessage>
    {
        @Override
        public IMessage onMessage(PacketSyncLootBagInventory message, MessageContext ctx) {
            // The bag write is handed to the proxy's thread listener to run later, and returning
            // null sends no reply.
            OreShrubs.proxy.getThreadListener(ctx).func_152344_a(() -> {
                ItemStack lootBag = OreShrubs.proxy.getPlayer(ctx).field_71071_by.func_70301_a(message.lootBagSlot);
                if(lootBag != null) {
                    LootBagHelper.instance().writeInventoryToBag(lootBag, message.inventory);
                }
            });
            return null;
        }
    }
}
