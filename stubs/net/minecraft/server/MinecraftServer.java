// Stand-in for Minecraft 1.11.2 (net.minecraft.server.MinecraftServer): plain state for the mod's code, not the game.
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.util.IThreadListener;

/** The server; everything runs in one thread here, so a scheduled task runs at once. */
public class MinecraftServer implements IThreadListener
{
    @Override
    public ListenableFuture<Object> func_152344_a(Runnable task)
    {
        task.run();
        return Futures.immediateFuture(null);
    }

    @Override
    public boolean func_152345_ab()
    {
        return true;
    }
}
