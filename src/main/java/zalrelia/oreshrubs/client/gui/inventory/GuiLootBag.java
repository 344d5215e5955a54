/*
 * Client screen for a loot bag. It wraps a ContainerLootBag built from the player inventory and
 * the bag stack, labels it with the bag's display name and the translated inventory title, and
 * draws the background from the vanilla chest texture.
 */
package zalrelia.oreshrubs.client.gui.inventory;

import zalrelia.oreshrubs.common.inventory.ContainerLootBag;
import zalrelia.oreshrubs.common.util.LangUtils;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.items.IItemHandler;

public class GuiLootBag extends GuiContainer
{
	private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
	private final ItemStack randomBag;

	public GuiLootBag(IItemHandler playerInv, ItemStack randomBag)
	{
		super(new ContainerLootBag(playerInv, randomBag));
		this.randomBag = randomBag;
		this.field_147000_g = 168;
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
        this.field_146289_q.func_78276_b(this.randomBag.func_82833_r(), 8, 6, 4210752);
        this.field_146289_q.func_78276_b(LangUtils.translate("container.inventory"), 8, 
        		this.field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(CHEST_GUI_TEXTURE);
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        // The top strip is 71 pixels tall, matching the 54 + 17 offset on the next line.
        this.func_73729_b(i, j, 0, 0, this.field_146999_f, 71);
        // The 96-pixel strip from texture row 126 is drawn at j + 71, directly under the first
        // strip.
        this.func_73729_b(i, j + 54 + 17, 0, 126, this.field_146999_f, 96);
	}
}
