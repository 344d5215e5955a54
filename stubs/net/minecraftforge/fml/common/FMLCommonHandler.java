// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.FMLCommonHandler): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    /** The side the loader booted (the physical side). */
    Side side = Side.SERVER;
    /** The side work on this thread runs as, where it differs (a message handled for the other side). */
    private final ThreadLocal<Side> effectiveSide = new ThreadLocal<Side>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    public Side getEffectiveSide() {
        Side effective = effectiveSide.get();
        return effective != null ? effective : side;
    }

    /** Runs the task as the given side on this thread (the in-process network uses it). */
    public void runAs(Side as, Runnable task) {
        Side before = effectiveSide.get();
        effectiveSide.set(as);
        try {
            task.run();
        } finally {
            effectiveSide.set(before);
        }
    }
}
