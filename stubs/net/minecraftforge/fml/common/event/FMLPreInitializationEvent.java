// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.event.FMLPreInitializationEvent): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

/**
 * Returns only what its constructor was given; in Forge the loader supplies these for each mod.
 */
public class FMLPreInitializationEvent {
    private final Logger modLog;
    private final File configDirectory;
    private final ASMDataTable asmData;

    public FMLPreInitializationEvent(Logger modLog, File configDirectory, ASMDataTable asmData) {
        this.modLog = modLog;
        this.configDirectory = configDirectory;
        this.asmData = asmData;
    }

    public Logger getModLog() {
        return modLog;
    }

    public File getModConfigurationDirectory() {
        return configDirectory;
    }

    public ASMDataTable getAsmData() {
        return asmData;
    }
}
