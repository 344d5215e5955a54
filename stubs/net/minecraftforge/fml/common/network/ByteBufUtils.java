// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.network.ByteBufUtils): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.network;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** NBT in a ByteBuf as the game's packets carry it: a lone 0 byte for no tag, else the tag in its binary form. */
public class ByteBufUtils {
    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        if (tag == null) {
            to.writeByte(0);
            return;
        }
        try {
            CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        if (from.getByte(from.readerIndex()) == 0) {
            from.readByte();
            return null;
        }
        try {
            return CompressedStreamTools.func_74794_a(new ByteBufInputStream(from));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
