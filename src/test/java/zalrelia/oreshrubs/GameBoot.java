package zalrelia.oreshrubs;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Boots the mod once per test run through the stand-in loader, on the client side (which runs the
 * common code too), in a fresh game folder.
 */
public final class GameBoot
{
	public static final File GAME_DIR = new File("test-game");
	private static boolean booted;

	public static synchronized void boot()
	{
		if(booted)
			return;
		try
		{
			FileUtils.deleteDirectory(GAME_DIR);
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		Loader.boot(Side.CLIENT, GAME_DIR);
		booted = true;
	}
}
