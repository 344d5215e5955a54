/*
 * Screen for a loot bag container, drawn from the vanilla chest texture cut down to three slot
 * rows above the player inventory, labelled with the bag's display name.
 */
package zalrelia.oreshrubs.client.gui.inventory;

import zalrelia.oreshrubs.common.inventory.ContainerLootBag;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.items.IItemHandler;

public class GuiAdvancedLootBag extends GuiContainer {

    private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
    private final IItemHandler playerInv;
    private final ItemStack randomBag;

    public GuiAdvancedLootBag(IItemHandler playerInv, ItemStack randomBag) {
        super(new ContainerLootBag(playerInv, randomBag));
        this.playerInv = playerInv;
        this.randomBag = randomBag;
        // 168 = 114 for the header and player inventory plus 54 for three 18-pixel slot rows.
        field_147000_g = 114 + 54;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // With a height of 168 the name is drawn at y = 168 - 96 + 2 = 74, in grey.
        field_146289_q.func_78276_b(randomBag.func_82833_r(), 8, field_147000_g - 96 + 2, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(CHEST_GUI_TEXTURE);
        // Offsets that centre the GUI on screen.
        int i = (this.field_146294_l - this.field_146999_f) / 2;
        int j = (this.field_146295_m - this.field_147000_g) / 2;
        // Draws the texture's top 71 rows (header plus three slot rows), then jumps to texture row
        // 126 for the 96-pixel player inventory, so the chest rows in between are skipped.
        this.func_73729_b(i, j, 0, 0, this.field_146999_f, 17 + 54);
        this.func_73729_b(i, j + 54 + 17, 0, 126, this.field_146999_f, 96);
    }
}
