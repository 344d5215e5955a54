// Stand-in for Minecraft 1.11.2 (net.minecraft.util.ActionResult): plain state for the mod's code, not the game.
package net.minecraft.util;

public class ActionResult<T> {
    private final EnumActionResult type;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
    }

    public EnumActionResult func_188397_a() {
        return type;
    }
}
