/*
 * Entry point of the mod. Forge calls preInit, init and postInit in that order, and each forwards
 * its event to the side-specific proxy. preInit stores the logger, sets up the packet handler and
 * registers this instance on the Forge event bus, which is what lets the two world handlers
 * receive events. init then registers the GUI handler and the tile-entity sync message, so it
 * relies on packetHandler.init having run first. The world handlers feed saved shrine data into
 * the world generator on load and empty its static chunk list on unload.
 */
package zalrelia.oreshrubs;

import java.util.Set;

import zalrelia.oreshrubs.common.CommonProxy;
import zalrelia.oreshrubs.common.inventory.GuiHandler;
import zalrelia.oreshrubs.common.network.PacketHandler;
import zalrelia.oreshrubs.common.network.packets.PacketSyncTileEntity;
import zalrelia.oreshrubs.common.world.gen.OreShrubsWorldGenerator;
import zalrelia.oreshrubs.common.world.storage.OreShrubsWorldData;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.Logger;

@Mod(modid = OreShrubs.ID, name = OreShrubs.NAME, version = OreShrubs.VERSION, dependencies = OreShrubs.DEPENDENCIES, acceptedMinecraftVersions = "1.11.2")
public class OreShrubs
{
	public static final String ID = "oreshrubs";
	public static final String NAME = "Ore Shrubs";
	public static final String VERSION = "1.3.2";
	public static final String DEPENDENCIES = "required-after:forge@[13.20.0.2282,);";
	
	/**
	 * Forge fills this per side, with ClientProxy on the client and CommonProxy on a dedicated
	 * server; both must fit the CommonProxy type.
	 */
	@SidedProxy(clientSide = "zalrelia.oreshrubs.client.ClientProxy", serverSide = "zalrelia.oreshrubs.common.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 * Forge injects the mod instance here, and the same object is passed as `this` to
	 * registerGuiHandler.
	 */
	@Mod.Instance
	public static OreShrubs INSTANCE;

	/**
	 * This is built when the class loads, but it is only ready for registerMessage after preInit
	 * calls init on it.
	 */
	public static PacketHandler packetHandler = new PacketHandler();
	
	/**
	 * This stays null until preInit runs, so nothing may log before then.
	 */
	public static Logger LOGGER;
	
	//API pieces
	public static Set<ASMDataTable.ASMData> plugins;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		LOGGER = event.getModLog();
		
		packetHandler.init();

		proxy.onPreInit(event);

		MinecraftForge.EVENT_BUS.register(this);
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.onInit(event);

		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
		packetHandler.registerMessage(PacketSyncTileEntity.class);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		proxy.onPostInit(event);
	}

	@SubscribeEvent
	public void onWorldLoad(WorldEvent.Load event)
	{
		// This only acts when field_72995_K is false and the dimension id is 0. It reads the
		// compound saved under "GeneratedForgottenShrines" and passes it to the generator.
		if(!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0)
			OreShrubsWorldGenerator.INSTANCE.loadFromNBT(event.getWorld(), OreShrubsWorldData.get(event.getWorld()).loadFromWorldSave("GeneratedForgottenShrines"));
	}
	
	/**
	 * forgottenShrineChunks is static, so without this, entries from one save would carry over
	 * into the next world loaded in the same session.
	 */
	@SubscribeEvent
	public void onWorldUnload(WorldEvent.Unload event)
	{
		// Clears when the server's overworld unloads, the world whose load fills the list.
		if(!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0)
			OreShrubsWorldGenerator.forgottenShrineChunks.clear();
	}
}
