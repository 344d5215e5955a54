// Stand-in for Minecraft 1.11.2 (net.minecraft.client.Minecraft): plain state for the mod's code, not the game.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.init.Biomes;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.WorldProvider;

/** The client: made on first use, on the thread that becomes the client thread, with a world and a player. */
public class Minecraft implements IThreadListener {
    private static Minecraft instance;

    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p = new FontRenderer();
    public WorldClient field_71441_e;
    public EntityPlayerSP field_71439_g;
    /** currentScreen: the screen shown, or null. */
    public GuiScreen field_71462_r;
    /** The window's size (GUI scale 1: screens get this size). */
    private static final int WIDTH = 854, HEIGHT = 480;
    private final TextureManager textureManager = new TextureManager();
    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();
    private final Thread thread = Thread.currentThread();
    private final Queue<ListenableFutureTask<?>> scheduledTasks = new ArrayDeque<ListenableFutureTask<?>>();

    private Minecraft() {
        field_71441_e = new WorldClient(new WorldProvider(0, Biomes.OCEAN), 0L);
        field_71439_g = new EntityPlayerSP(field_71441_e, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        field_71441_e.func_72838_d(field_71439_g);
    }

    /** getMinecraft. */
    public static synchronized Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** displayGuiScreen: shows the screen at the window's size. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, WIDTH, HEIGHT);
        }
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    public ItemColors getItemColors() {
        return itemColors;
    }

    /** addScheduledTask: runs at once on the client thread, else waits for the next func_71407_l. */
    @Override
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        if (func_152345_ab()) {
            task.run();
            return Futures.<Object>immediateFuture(null);
        }
        ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
        synchronized (scheduledTasks) {
            scheduledTasks.add(future);
        }
        return future;
    }

    /** isCallingFromMinecraftThread. */
    public boolean func_152345_ab() {
        return Thread.currentThread() == thread;
    }

    /** runTick: here only the scheduled tasks. */
    public void func_71407_l() {
        synchronized (scheduledTasks) {
            while (!scheduledTasks.isEmpty()) {
                scheduledTasks.poll().run();
            }
        }
    }
}
