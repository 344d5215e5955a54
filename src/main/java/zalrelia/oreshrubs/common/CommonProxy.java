/*
 * Runs the mod's shared startup across the loader phases and answers network handlers' questions
 * about threads and players. Pre-init first gathers annotated plugin classes and lets them
 * register shrubs and loot bags. It then reads the config and custom shrub files, and only after
 * that sets up blocks, items, the tile entity, loot functions and world generation. Post-init
 * validates both variant registries before registering recipes and villagers. The client accessors
 * throw in this class, so getPlayer yields a player only for a server-side context.
 */
package zalrelia.oreshrubs.common;

import com.google.common.base.Strings;

import java.io.File;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.api.IOreShrubsPlugin;
import zalrelia.oreshrubs.api.OreShrubsPlugin;
import zalrelia.oreshrubs.common.config.ConfigHandler;
import zalrelia.oreshrubs.common.config.customshrubs.CustomShrubsManager;
import zalrelia.oreshrubs.common.entity.villager.CustomVillagers;
import zalrelia.oreshrubs.common.helper.OreShrubsHelper;
import zalrelia.oreshrubs.common.registry.BlockRegistry;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;
import zalrelia.oreshrubs.common.registry.RecipesRegistry;
import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;
import zalrelia.oreshrubs.common.util.IProxy;
import zalrelia.oreshrubs.common.world.gen.OreShrubsWorldGenerator;
import zalrelia.oreshrubs.common.world.storage.loot.functions.LootFunctionRandomLootBag;
import zalrelia.oreshrubs.common.world.storage.loot.functions.LootFunctionRandomOreShrub;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.storage.loot.functions.LootFunctionManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class CommonProxy implements IProxy {

    @Override
    public void onPreInit(FMLPreInitializationEvent event) {
        // These are all classes found with the OreShrubsPlugin annotation. loadPlugins iterates
        // this field, so it must be set before that call.
        OreShrubs.plugins = event.getAsmData().getAll(OreShrubsPlugin.class.getCanonicalName());

        // Plugins register their variants before the block and item registries are initialized.
        loadPlugins();

        ConfigHandler.loadConfig(new File(event.getModConfigurationDirectory().getAbsolutePath() + "/oreshrubs/oreshrubs.cfg"));

        // Set up the custom shrubs manager
        CustomShrubsManager customShrubsManager = new CustomShrubsManager(new File(event.getModConfigurationDirectory().getAbsolutePath() + "/" + OreShrubs.ID + "/custom-shrubs/"));
        // Custom shrubs are read and loaded after the config and before blocks and items are
        // created.
        customShrubsManager.readModRegistriesFromFile();
        customShrubsManager.loadCustomOreShrubs();

        BlockRegistry.init();
        ItemRegistry.init();
        registerTileEntities();
        // The game refuses a loot function name registered twice, so this runs once, before any
        // loot table is loaded.
        LootFunctionManager.func_186582_a(new LootFunctionRandomLootBag.Serializer());
        LootFunctionManager.func_186582_a(new LootFunctionRandomOreShrub.Serializer());
        // The second argument is Forge's generation weight, which orders this generator against
        // other mods' generators.
        GameRegistry.registerWorldGenerator(new OreShrubsWorldGenerator(), 1000);
    }

    @Override
    public void onInit(FMLInitializationEvent event) {
    }

    @Override
    public void onPostInit(FMLPostInitializationEvent event) {
        // Validation runs in post-init, after every plugin and custom shrub has had its chance to
        // register, and before recipes are built from the variants.
        LootBagRegistry.instance().validateVariants();
        OreShrubRegistry.instance().validateVariants();

        RecipesRegistry.registerAllRecipes();

        CustomVillagers.init();
    }

    private void registerTileEntities() {
        // Saved tile entities are matched by this name, so changing it would leave existing saved
        // traps unrecognized.
        GameRegistry.registerTileEntity(TileEntityShrubTrap.class, "tileEntityShrubTrap");
    }

    private void loadPlugins() {
        OreShrubsHelper helpers = new OreShrubsHelper();
        // Each plugin is tried on its own: an exception only logs that class's name, and the loop
        // continues with the next plugin.
        for (ASMDataTable.ASMData data : OreShrubs.plugins) {
            try {
                String modId = (String) data.getAnnotationInfo().get("value");
                // An annotation with a null or empty mod id is skipped without any log entry.
                if (!Strings.isNullOrEmpty(modId)) {
                    OreShrubs.LOGGER.info("Attempting to load plugin for mod {} from class {}", modId, data.getClassName());
                    // The plugin class is loaded only when its target mod is present, so a plugin
                    // can refer to that mod's classes.
                    if (Loader.isModLoaded(modId)) {
                        Class<?> asmClass = Class.forName(data.getClassName());
                        if (IOreShrubsPlugin.class.isAssignableFrom(asmClass)) {
                            // This needs an accessible no-argument constructor. If that fails, the
                            // error lands in the catch below.
                            IOreShrubsPlugin oreShrubsPlugin = (IOreShrubsPlugin) asmClass.newInstance();
                            // All plugins share one helpers instance, and each plugin registers
                            // its shrubs before its loot bags.
                            oreShrubsPlugin.registerOreShrubs(OreShrubRegistry.instance(), helpers.getShrubHelper());
                            oreShrubsPlugin.registerLootBags(LootBagRegistry.instance(), helpers.getLootBagHelper());
                            OreShrubs.LOGGER.info("Loaded plugin for mod {} from {} successfully.", modId, data.getClassName());
                        } else {
                            OreShrubs.LOGGER.error("Mod {}, from {} attempted to register a plugin that did not implement IOreShrubsPlugin", modId, data.getClassName());
                        }
                    } else {
                        OreShrubs.LOGGER.warn("Mod {} is not loaded. Skip plugin.", modId);
                    }
                }
            } catch (Exception e) {
                OreShrubs.LOGGER.error("Error loading plugin for class {}", data.getClassName());
            }
        }
    }

    @Override
    public IThreadListener getThreadListener(MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Message handling on the client is refused here rather than given a server thread.
            throw new WrongSideException("Tried to get a 'IThreadListener' from client side.");
        }
        // The thread listener is reached through the player of the sending connection, so handlers
        // can schedule work on the server thread.
        return ctx.getServerHandler().field_147369_b.field_71133_b;
    }

    @Override
    public EntityPlayer getPlayer(MessageContext ctx) {
        if (ctx.side.isClient()) {
            // In this class, this call throws WrongSideException.
            return getClientPlayer();
        } else {
            return ctx.getServerHandler().field_147369_b;
        }
    }

    @Override
    public EntityPlayer getClientPlayer() {
        // This always throws in this class, as does getClientWorld below.
        throw new WrongSideException("Tried to get a client player from server side.");
    }

    @Override
    public WorldClient getClientWorld() {
        throw new WrongSideException("Tried to get a client world from server side.");
    }
}
