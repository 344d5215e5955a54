package zalrelia.oreshrubs.client;

import zalrelia.oreshrubs.client.model.ColorManager;
import zalrelia.oreshrubs.common.CommonProxy;
import zalrelia.oreshrubs.common.block.BlockBase;
import zalrelia.oreshrubs.common.item.ItemBase;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Client side of the proxy: registers the item models and colour handlers and answers the
 * client-only lookups from the client game.
 */
public class ClientProxy extends CommonProxy {

    @Override
    public void onPreInit(FMLPreInitializationEvent event) {
        super.onPreInit(event);

        // The blocks and items exist after the common pre-init. ModelLoader takes custom model
        // locations during pre-init, before the models are baked.
        for (BlockBase block : BlockRegistry.allBlocks) {
            block.registerItemModels();
        }
        for (ItemBase item : ItemRegistry.allItems) {
            item.registerItemModels();
        }
    }

    @Override
    public void onInit(FMLInitializationEvent event) {
        super.onInit(event);

        // The client game's block and item colours exist from init on.
        ColorManager.registerColorHandler();
    }

    @Override
    public IThreadListener getThreadListener(MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Client-side messages run on the client game's thread.
            return Minecraft.func_71410_x();
        }
        return super.getThreadListener(ctx);
    }

    @Override
    public EntityPlayer getPlayer(MessageContext ctx) {
        return ctx.side.isClient() ? getClientPlayer() : super.getPlayer(ctx);
    }

    @Override
    public EntityPlayer getClientPlayer() {
        return Minecraft.func_71410_x().field_71439_g;
    }

    @Override
    public WorldClient getClientWorld() {
        return Minecraft.func_71410_x().field_71441_e;
    }
}
