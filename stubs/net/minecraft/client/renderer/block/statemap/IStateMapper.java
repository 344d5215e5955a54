// Stand-in for Minecraft 1.11.2 (net.minecraft.client.renderer.block.statemap.IStateMapper): plain state for the mod's code, not the game.
package net.minecraft.client.renderer.block.statemap;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public interface IStateMapper {
    /** putStateModelLocations: the model location of every state of the block. */
    Map<IBlockState, ModelResourceLocation> func_178130_a(Block block);
}
