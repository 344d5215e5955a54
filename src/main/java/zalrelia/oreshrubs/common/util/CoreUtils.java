package zalrelia.oreshrubs.common.util;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Holds a check for the mod's creator, made by comparing both profile name and UUID.
 */
public class CoreUtils
{
    /**
     * The UUID (Universal Unique Identifier) of the mod's creator.
     */
    public static final UUID ZALRELIA_ID = UUID.fromString("00000000-0000-0000-0000-000000000000");

    /**
     * Checks if the given {@code player} is the mod's creator by comparing the given players id and name with those of the creator.
     *
     * @return <b>true</b> if the given {@code player} is the mod's creator.
     */
    public static boolean isCreatorDragon(EntityPlayer player)
    {
        // A null player is never the creator, so callers need no null check first.
        if (player != null)
        {
            GameProfile profile = player.func_146103_bH();
            // The name and the id must both match, so a profile that only shares the name fails.
            return profile.getName().equals("ShrubTester") && profile.getId().equals(ZALRELIA_ID);
        }
        else
        {
            return false;
        }
    }
}
