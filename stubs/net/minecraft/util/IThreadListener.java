// Stand-in for Minecraft 1.11.2 (net.minecraft.util.IThreadListener): plain state for the mod's code, not the game.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
    ListenableFuture<Object> func_152344_a(Runnable task);

    boolean func_152345_ab();
}
