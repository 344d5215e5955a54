/*
 * Recognises one specific player by profile name and profile UUID.
 */
package zalrelia.core.util;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public class ZalreliaUtils {

    public static final UUID ZALRELIA_ID = UUID.fromString("00000000-0000-0000-0000-000000000000");

    public static boolean isCreatorDragon(EntityPlayer player) {
        if (player == null)
            return false;
        GameProfile gameProfile = player.func_146103_bH();
        // Both values must match, so the same name under any other UUID is rejected.
        return gameProfile.getName().equals("ExampleCreator") && gameProfile.getId().equals(ZALRELIA_ID);
    }
}
