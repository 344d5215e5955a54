// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.items.wrapper.PlayerMainInvWrapper): plain state for the mod's code, not the game.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraftforge.items.ItemStackHandler;

/** The player's 36 main inventory slots (0-8 the hotbar) as an item handler, working on the inventory's own list. */
public class PlayerMainInvWrapper extends ItemStackHandler {
    public PlayerMainInvWrapper(InventoryPlayer inventory) {
        super(inventory.field_70462_a);
    }
}
