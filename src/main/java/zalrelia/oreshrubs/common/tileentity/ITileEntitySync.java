/*
 * Lets a tile entity export sync data and apply data sent from the server.
 */
package zalrelia.oreshrubs.common.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public interface ITileEntitySync {

// base methods

    void handleServerPacket(NBTTagCompound data);

    NBTTagCompound getSyncableData();

}
