// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.common.util.FakePlayer): plain state for the mod's code, not the game.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

/** A server player no one plays: machines and blocks act through it. */
public class FakePlayer extends EntityPlayerMP {
    public FakePlayer(WorldServer world, GameProfile profile) {
        super(world.func_73046_m(), world, profile);
    }
}
