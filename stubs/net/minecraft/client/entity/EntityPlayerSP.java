// Stand-in for Minecraft 1.11.2 (net.minecraft.client.entity.EntityPlayerSP): plain state for the mod's code, not the game.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
    }
}
