// Stand-in for Minecraft 1.11.2 (net.minecraft.nbt.NBTUtil): plain state for the mod's code, not the game.
package net.minecraft.nbt;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** A block state as NBT: the block's registry name ("Name") and its metadata ("Meta"). */
public class NBTUtil {
    public static IBlockState func_190008_d(NBTTagCompound compound) {
        if (!compound.func_150297_b("Name", 8))
            return Blocks.field_150350_a.func_176223_P();
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(compound.func_74779_i("Name")));
        if (block == null)
            return Blocks.field_150350_a.func_176223_P();
        return block.func_176203_a(compound.func_74762_e("Meta"));
    }

    public static NBTTagCompound func_190009_a(NBTTagCompound compound, IBlockState state) {
        Block block = state.func_177230_c();
        compound.func_74778_a("Name", String.valueOf(block.getRegistryName()));
        compound.func_74768_a("Meta", block.func_176201_c(state));
        return compound;
    }
}
