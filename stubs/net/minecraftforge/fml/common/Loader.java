// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.Loader, the mod loading): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.DefaultConfiguration;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import mcp.mobius.waila.Waila;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.WailaPlugin;
import mezz.jei.JustEnoughItems;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.ForgeRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Forge's part of starting the game, and no more: finds the @Mod classes on the class path, makes them, injects
 * @Mod.Instance and the @SidedProxy of the side, puts the @Mod.EventBusSubscriber classes on the event bus, posts
 * the registry events, then pre-init, init and post-init to the @Mod.EventHandler methods; on the client it then
 * hands the @JEIPlugin and @WailaPlugin classes to the JEI and Waila stand-ins.
 */
public class Loader {
    private static final List<String> loadedMods = new ArrayList<String>();
    private static final Map<String, Object> mods = new LinkedHashMap<String, Object>();
    private static String activeModId;
    private static boolean booted;
    private static RuntimeException failure;

    /** Loads the mods once per JVM (later calls on the same side return at once; a failed boot fails again). */
    public static synchronized void boot(Side side, File gameDir) {
        if (booted) {
            if (failure != null) {
                throw failure;
            }
            if (side != FMLCommonHandler.instance().getSide()) {
                throw new IllegalStateException("Already booted on the " + FMLCommonHandler.instance().getSide() + " side");
            }
            return;
        }
        booted = true;
        try {
            load(side, gameDir);
        } catch (RuntimeException e) {
            failure = e;
            throw e;
        } finally {
            activeModId = null;
        }
    }

    private static void load(Side side, File gameDir) {
        Configurator.initialize(new DefaultConfiguration());
        Configurator.setRootLevel(Level.INFO);
        FMLCommonHandler.instance().side = side;
        Bootstrap.func_151354_b();
        ASMDataTable asmData = scanClassPath();
        loadedMods.add("minecraft");
        loadedMods.add("forge");
        if (side.isClient()) {
            loadedMods.add("jei");
            loadedMods.add("waila");
        }
        for (ASMDataTable.ASMData data : asmData.getAll(Mod.class.getName())) {
            loadedMods.add((String) data.getAnnotationInfo().get("modid"));
        }
        // Mods are constructed, and later receive their events, in the order the class path scan
        // met their classes. Forge sorts them by the dependencies they declare, which this stub
        // does not read.
        for (ASMDataTable.ASMData data : asmData.getAll(Mod.class.getName())) {
            construct((String) data.getAnnotationInfo().get("modid"), data.getClassName(), side);
        }
        for (ASMDataTable.ASMData data : asmData.getAll(Mod.EventBusSubscriber.class.getName())) {
            Object sides = data.getAnnotationInfo().get("value");
            if (sides == null || ((List<?>) sides).contains(side.name())) {
                MinecraftForge.EVENT_BUS.register(forName(data.getClassName()));
            }
        }
        activeModId = mods.isEmpty() ? null : mods.keySet().iterator().next();
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            postRegister(registry);
        }
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        // Only pre-init, init and post-init reach the @Mod.EventHandler methods here. Forge also
        // sends them its construction, inter-mod message, load-complete and server lifecycle
        // events.
        for (Map.Entry<String, Object> mod : mods.entrySet()) {
            fire(mod.getKey(), mod.getValue(), new FMLPreInitializationEvent(LogManager.getLogger(mod.getKey()), configDir, asmData));
        }
        for (Map.Entry<String, Object> mod : mods.entrySet()) {
            fire(mod.getKey(), mod.getValue(), new FMLInitializationEvent());
        }
        for (Map.Entry<String, Object> mod : mods.entrySet()) {
            fire(mod.getKey(), mod.getValue(), new FMLPostInitializationEvent());
        }
        activeModId = null;
        if (side.isClient()) {
            List<IModPlugin> jeiPlugins = new ArrayList<IModPlugin>();
            for (ASMDataTable.ASMData data : asmData.getAll(JEIPlugin.class.getName())) {
                jeiPlugins.add((IModPlugin) instantiate(forName(data.getClassName())));
            }
            JustEnoughItems.loadPlugins(jeiPlugins);
            List<IWailaPlugin> wailaPlugins = new ArrayList<IWailaPlugin>();
            for (ASMDataTable.ASMData data : asmData.getAll(WailaPlugin.class.getName())) {
                Object required = data.getAnnotationInfo().get("value");
                if (required == null || ((String) required).isEmpty() || isModLoaded((String) required)) {
                    wailaPlugins.add((IWailaPlugin) instantiate(forName(data.getClassName())));
                }
            }
            Waila.loadPlugins(wailaPlugins);
        }
    }

    private static <V extends IForgeRegistryEntry<V>> void postRegister(ForgeRegistry<V> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<V>(registry.getType(), registry));
    }

    /** Makes the mod, then sets its @Mod.Instance fields and its @SidedProxy fields (the class named for the side). */
    private static void construct(String modId, String className, Side side) {
        activeModId = modId;
        Class<?> type = forName(className);
        Object instance = instantiate(type);
        mods.put(modId, instance);
        // Only fields declared on the @Mod class itself are injected, and a @SidedProxy field is
        // filled whether static or not. Forge fills @SidedProxy fields in any class of the mod and
        // rejects a field that is not static.
        for (Field field : type.getDeclaredFields()) {
            Object target = Modifier.isStatic(field.getModifiers()) ? null : instance;
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            try {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(target, instance);
                } else if (proxy != null) {
                    field.set(target, instantiate(forName(side.isClient() ? proxy.clientSide() : proxy.serverSide())));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Can't inject " + field, e);
            }
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private static void fire(String modId, Object mod, Object event) {
        activeModId = modId;
        // getMethods returns public methods only, so a @Mod.EventHandler method that is not public
        // is never called in this stub. Forge also calls such declared methods, after making them
        // accessible.
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == event.getClass()) {
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Mod " + modId + " failed in " + event.getClass().getSimpleName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name, true, Loader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Class " + name + " not found", e);
        }
    }

    private static Object instantiate(Class<?> type) {
        try {
            return type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Can't make " + type.getName(), e);
        }
    }

    /**
     * On the client, jei and waila count as loaded whether or not those mods are present, because
     * load adds them to the list on that side without a check. On the server they never count.
     */
    public static boolean isModLoaded(String modId) {
        return loadedMods.contains(modId);
    }

    /** The id of a loaded mod given by its id or by its @Mod instance, as Forge finds a mod's container; else null. */
    public static String findModId(Object mod) {
        if (mod instanceof String) {
            return mods.containsKey(mod) ? (String) mod : null;
        }
        for (Map.Entry<String, Object> entry : mods.entrySet()) {
            if (entry.getValue() == mod) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The id of the mod being loaded, "minecraft" outside a mod's loading. */
    public static String activeModId() {
        return activeModId != null ? activeModId : "minecraft";
    }

    // ---- the annotation table ----

    /** Reads every class in the class path's folders and jars (with ASM, without loading them) for its annotations. */
    private static ASMDataTable scanClassPath() {
        Set<File> entries = new LinkedHashSet<File>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            addClassPathEntry(new File(path), entries);
        }
        for (ClassLoader loader = Loader.class.getClassLoader(); loader != null; loader = loader.getParent()) {
            if (loader instanceof URLClassLoader) {
                for (URL url : ((URLClassLoader) loader).getURLs()) {
                    try {
                        addClassPathEntry(new File(url.toURI()), entries);
                    } catch (java.net.URISyntaxException | IllegalArgumentException e) {
                        // not a local file
                    }
                }
            }
        }
        ASMDataTable table = new ASMDataTable();
        for (File entry : entries) {
            try {
                if (entry.isDirectory()) {
                    try (Stream<Path> files = Files.walk(entry.toPath())) {
                        for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                            scanClass(Files.readAllBytes(file), table);
                        }
                    }
                } else {
                    try (JarFile jar = new JarFile(entry)) {
                        for (Enumeration<JarEntry> it = jar.entries(); it.hasMoreElements();) {
                            JarEntry jarEntry = it.nextElement();
                            String name = jarEntry.getName();
                            if (name.endsWith(".class") && !name.startsWith("META-INF/") && !name.endsWith("module-info.class")) {
                                try (InputStream in = jar.getInputStream(jarEntry)) {
                                    scanClass(readAll(in), table);
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException("Can't read class path entry " + entry, e);
            }
        }
        return table;
    }

    /** Adds a folder or jar, and the jars its manifest's Class-Path names (as in a manifest-only jar). */
    private static void addClassPathEntry(File entry, Set<File> entries) {
        if (!entry.exists() || !entries.add(entry) || entry.isDirectory()) {
            return;
        }
        try (JarFile jar = new JarFile(entry)) {
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
            if (classPath != null) {
                for (String item : classPath.trim().split("\\s+")) {
                    addClassPathEntry(new File(new URL(entry.getParentFile().toURI().toURL(), item).toURI()), entries);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Can't read class path jar " + entry, e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void scanClass(byte[] bytes, ASMDataTable table) {
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            private String className;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                className = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                Map<String, Object> values = new LinkedHashMap<String, Object>();
                table.addASMData(new ASMDataTable.ASMData(className, Type.getType(descriptor).getClassName(), values));
                return new Values(values, null);
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    /** Collects an annotation's values into a map (or an array's into a list). */
    private static class Values extends AnnotationVisitor {
        private final Map<String, Object> map;
        private final List<Object> list;

        Values(Map<String, Object> map, List<Object> list) {
            super(Opcodes.ASM9);
            this.map = map;
            this.list = list;
        }

        private void put(String name, Object value) {
            if (list != null) {
                list.add(value);
            } else {
                map.put(name, value);
            }
        }

        @Override
        public void visit(String name, Object value) {
            put(name, value);
        }

        @Override
        public void visitEnum(String name, String descriptor, String value) {
            put(name, value);
        }

        @Override
        public AnnotationVisitor visitArray(String name) {
            List<Object> values = new ArrayList<Object>();
            put(name, values);
            return new Values(null, values);
        }

        @Override
        public AnnotationVisitor visitAnnotation(String name, String descriptor) {
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            put(name, values);
            return new Values(values, null);
        }
    }

    // ---- what was registered ----

    public static void printRegistrations(PrintStream out) {
        printNames(out, "Blocks", ForgeRegistries.BLOCKS);
        printNames(out, "Items", ForgeRegistries.ITEMS);
        out.println("Recipes: " + GameRegistry.getRecipes().size());
        for (IRecipe recipe : GameRegistry.getRecipes()) {
            out.println("  " + recipe.getClass().getSimpleName() + " -> " + describe(recipe.func_77571_b()));
        }
        out.println("Tile entities: " + GameRegistry.getTileEntities().size());
        for (Map.Entry<String, Class<? extends TileEntity>> entry : GameRegistry.getTileEntities().entrySet()) {
            out.println("  " + entry.getKey() + " -> " + entry.getValue().getName());
        }
        out.println("World generators: " + GameRegistry.getWorldGenerators().size());
        for (IWorldGenerator generator : GameRegistry.getWorldGenerators()) {
            out.println("  " + generator.getClass().getName() + " (weight " + GameRegistry.getWorldGeneratorWeight(generator) + ")");
        }
        out.println("Villager professions: " + ForgeRegistries.VILLAGER_PROFESSIONS.getValues().size());
        for (VillagerRegistry.VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            out.println("  " + profession.getRegistryName() + " (skins " + profession.getSkin() + ", " + profession.getZombieSkin() + ")");
            for (VillagerRegistry.VillagerCareer career : profession.careers) {
                StringBuilder levels = new StringBuilder();
                for (int level = 1; level <= career.getLevels(); level++) {
                    levels.append(level > 1 ? ", " : "").append(career.getTrades(level).size());
                }
                out.println("    career " + career.getName() + ", trade lists per level: [" + levels + "]");
            }
        }
        out.println("Village creation handlers: " + VillagerRegistry.instance().villageCreationHandlers.size());
        for (VillagerRegistry.IVillageCreationHandler handler : VillagerRegistry.instance().villageCreationHandlers) {
            out.println("  " + handler.getClass().getName() + " -> " + handler.getComponentClass().getName());
        }
        out.println("GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers.size());
        for (Map.Entry<String, IGuiHandler> entry : NetworkRegistry.INSTANCE.guiHandlers.entrySet()) {
            out.println("  " + entry.getKey() + " -> " + entry.getValue().getClass().getName());
        }
        out.println("Network channels: " + NetworkRegistry.INSTANCE.channels.size());
        for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) {
            for (SimpleNetworkWrapper.Registration message : channel.registrations) {
                out.println("  " + channel.channelName + " #" + message.discriminator + " " + message.type.getName() + " handled on " + message.side
                        + " by " + message.handler.getClass().getName());
            }
        }
        if (FMLCommonHandler.instance().getSide().isClient()) {
            JustEnoughItems.print(out);
            Waila.print(out);
        }
    }

    /** The registry's names outside the "minecraft" domain (the game's own are only counted). */
    private static void printNames(PrintStream out, String title, ForgeRegistry<?> registry) {
        List<ResourceLocation> names = new ArrayList<ResourceLocation>();
        for (ResourceLocation name : registry.getKeys()) {
            if (!name.func_110624_b().equals("minecraft")) {
                names.add(name);
            }
        }
        out.println(title + ": " + names.size() + " (and " + (registry.getKeys().size() - names.size()) + " of the game)");
        for (ResourceLocation name : names) {
            out.println("  " + name);
        }
    }

    private static String describe(ItemStack stack) {
        if (stack.func_190926_b()) {
            return "nothing";
        }
        return stack.func_190916_E() + "x " + stack.func_77973_b().getRegistryName() + "@" + stack.func_77960_j()
                + (stack.func_77978_p() != null ? " " + stack.func_77978_p() : "");
    }
}
