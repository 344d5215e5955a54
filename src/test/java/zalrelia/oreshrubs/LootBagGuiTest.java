/*
 * Opens GUI 0 of the mod for an advanced bag held in the main hand and checks the screen class,
 * its container and what one drawn frame shows. Drawing is read back from the recorded textures,
 * rectangles and strings. The finally block closes the screen, clears it and empties the hand, so
 * later tests do not see this state.
 */
package zalrelia.oreshrubs;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.client.gui.inventory.GuiLootBag;
import zalrelia.oreshrubs.common.helper.LootBagHelper;
import zalrelia.oreshrubs.common.inventory.ContainerLootBag;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

/** The advanced loot bag's screen, opened on the client as GUI 0. */
public class LootBagGuiTest
{
	@BeforeClass
	public static void boot()
	{
		GameBoot.boot();
	}

	@Test
	public void guiZeroOnTheClientShowsTheBagsScreen()
	{
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerSP player = mc.field_71439_g;
		// true asks for the advanced form of the bag.
		ItemStack bag = LootBagHelper.instance().getStackFromVariant(LootBagVariants.SIMPLE_DUNGEON, true);
		player.func_184611_a(EnumHand.MAIN_HAND, bag);
		try
		{
			player.openGui("oreshrubs", 0, mc.field_71441_e, 0, 64, 0);

			assertTrue(mc.field_71462_r instanceof GuiLootBag);
			GuiContainer gui = (GuiContainer) mc.field_71462_r;
			assertTrue(gui.field_147002_h instanceof ContainerLootBag);
			// 63 slots: three rows of nine for the bag plus 36 for the player's inventory.
			assertEquals(63, gui.field_147002_h.field_75151_b.size());

			FontRenderer font = mc.field_71466_p;
			font.drawnStrings.clear();
			// Number of textures bound so far; the next one bound is the screen's background.
			int textures = mc.func_110434_K().boundTextures.size();
			gui.func_73863_a(100, 100, 0.0F);

			assertEquals(new ResourceLocation("textures/gui/container/generic_54.png"), mc.func_110434_K().boundTextures.get(textures));
			// the 854 x 480 window centres the 176 x 168 panel at 339, 156
			assertArrayEquals(new int[] {339, 156, 0, 0, 176, 71}, gui.drawnRects.get(0));
			// The lower part starts 71 pixels lower, at 156 + 71 = 227, and takes 96 pixels of the
			// texture from v 126.
			assertArrayEquals(new int[] {339, 227, 0, 126, 176, 96}, gui.drawnRects.get(1));
			List<String> texts = new ArrayList<String>();
			for(FontRenderer.DrawnString drawn : font.drawnStrings)
				texts.add(drawn.text + " @" + drawn.x + "," + drawn.y);
			// Text positions are relative to the panel's corner, not the window.
			assertEquals(Arrays.asList("Simple Dungeon Loot Bag @8,6", "Inventory @8,74"), texts);
		}
		finally
		{
			player.func_71053_j();
			mc.func_147108_a(null);
			player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}
}
