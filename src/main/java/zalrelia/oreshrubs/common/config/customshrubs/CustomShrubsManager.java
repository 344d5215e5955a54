/*
 * Collects custom ore shrub definitions from a config folder in two steps.
 * readModRegistriesFromFile reads ModRegister.cfg in baseFolder and fills modIds with one id per
 * non-comment line; it first creates the file with an instructional header if it is missing.
 * loadCustomOreShrubs then reads <modId>.json from the same folder for each id, parses it with
 * GSON into a CustomShrubs, and calls writeCustomShrubsToRegistry, which registers the variants
 * only when that mod is loaded. The read must come first, because modIds stays null until it runs
 * and the loading loop cannot iterate a null list.
 */
package zalrelia.oreshrubs.common.config.customshrubs;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zalrelia.oreshrubs.OreShrubs;
import zalrelia.oreshrubs.api.oreshrub.CraftingResult;
import zalrelia.oreshrubs.api.oreshrub.GenerationSettings;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.serializer.SerializerCraftingResult;
import zalrelia.oreshrubs.common.serializer.SerializerCustomShrubs;
import zalrelia.oreshrubs.common.serializer.SerializerGenerationSettings;
import zalrelia.oreshrubs.common.serializer.SerializerOreShrubVariant;

import net.minecraftforge.common.config.Configuration;

import org.apache.commons.io.IOUtils;

/**
 * A class to store the data from custom mods - ore shrubs.
 */
public class CustomShrubsManager
{

    /**
     * Adapters are registered for CustomShrubs and for the types nested in it, so a whole json
     * file is parsed through the Serializer classes rather than Gson's reflective field mapping.
     */
    private static final Gson GSON = (new GsonBuilder()).registerTypeAdapter(CustomShrubs.class,
            new SerializerCustomShrubs()).registerTypeAdapter(OreShrubVariant.class, new SerializerOreShrubVariant())
            .registerTypeAdapter(GenerationSettings.class, new SerializerGenerationSettings())
            .registerTypeAdapter(CraftingResult.class, new SerializerCraftingResult()).create();

    /**
     * Folder holding both ModRegister.cfg and the per-mod json files.
     */
    private final File                baseFolder;
    private List<String>              modIds;

    public CustomShrubsManager(File baseFolder)
    {
        this.baseFolder = baseFolder;
    }

    /**
     * Reads the modId of the registry file. The mod id is the name of the json
     * file which can later be filled with the custom shrubs of the mod.
     */
    public void readModRegistriesFromFile()
    {
        OreShrubs.LOGGER.info("Loading custom shrubs...");
        File file = new File(baseFolder, "ModRegister.cfg");
        boolean writeDefault = false;
        BufferedReader buffer = null;
        Configuration.UnicodeInputStreamReader input = null;
        // A fresh list is made on each call, so reading twice does not accumulate ids; if creating
        // the file fails below, the list stays empty and loading then does nothing.
        this.modIds = new ArrayList<String>();

        try
        {

            // Missing parent folders are created first, since createNewFile throws an IOException
            // when the parent does not exist.
            if (file.getParentFile() != null)
            {
                file.getParentFile().mkdirs();
            }

            if (!file.exists())
            {

                // createNewFile returns false when the file could not be made as a new file;
                // reading is then abandoned with an empty id list.
                if (file.createNewFile())
                {
                    writeDefault = true;
                }
                else
                {
                    OreShrubs.LOGGER.error("Couldn't create custom shrubs registry file. Aborting...");
                    return;
                }

            }

            // writeDefault is set only when the file was just created, so an existing registry
            // written by the user is never overwritten by the header.
            if (file.canWrite() && writeDefault)
            {
                BufferedWriter bufferedWriter = null;

                try
                {

                    bufferedWriter = new BufferedWriter(new FileWriter(file));
                    bufferedWriter.write("# Register here the mods that add custom ore shrubs. #\n");
                    bufferedWriter.write("# STEP 1: Write the modId of the mod you want to add below the comment "
                            + "section without a '#'. #\n");
                    bufferedWriter.write("# STEP 2: Create a json file and name it exactly like the modId "
                            + "you registered here. #\n");
                    bufferedWriter.write("# STEP 3: Fill the json file with the custom shrubs you want to add. "
                            + "For more, visit the Minecraft Forum Thread! #");
                }
                catch (IOException ioException)
                {
                    OreShrubs.LOGGER.warn("Unable to write default lines to mod registry file {}", file);
                    ioException.printStackTrace();
                }
                finally
                {
                    // closeQuietly accepts null, which covers the case where the FileWriter
                    // constructor threw.
                    IOUtils.closeQuietly(bufferedWriter);
                }
            }

            if (file.canRead())
            {
                input = new Configuration.UnicodeInputStreamReader(new FileInputStream(file), "UTF-8");
                buffer = new BufferedReader(input);

                while (true)
                {
                    String line = buffer.readLine();

                    if (line == null)
                    {
                        break;
                    }

                    // Leading whitespace is skipped; a line whose first visible character is '#'
                    // is a comment, and an all-whitespace line adds nothing.
                    for (int i = 0; i < line.length(); i++)
                    {

                        if (!Character.isWhitespace(line.charAt(i)))
                        {
                            if (line.charAt(i) == '#')
                            {
                                break;
                            }

                            // The id is the rest of the line kept as-is, including trailing spaces
                            // or a later '#'. For example, '  mymod # note' yields 'mymod # note',
                            // which is then looked up as 'mymod # note.json'. Repeated lines give
                            // repeated ids, so that file is parsed and registered once per
                            // occurrence.
                            this.modIds.add(line.substring(i));
                            break;
                        }
                    }

                }

            }

        }
        catch (IOException ioException)
        {
            OreShrubs.LOGGER.error("Unable to read the mod registry file for custom shrubs: {}", file);
            ioException.printStackTrace();
        }
        finally
        {
            // Both are closed quietly, and either may still be null if opening the file failed.
            IOUtils.closeQuietly(buffer);
            IOUtils.closeQuietly(input);
        }

    }

    /**
     * Loads the custom {@link OreShrubVariant}s for each mod id saved in
     * ModRegister.cfg. The name of the json file has to be exactly like the
     * mod id. Otherwise this won't work!
     */
    public void loadCustomOreShrubs()
    {

        // Each id is handled on its own; a missing, unreadable or malformed file is logged and the
        // loop continues with the next id.
        for (String modId : this.modIds)
        {
            File file = new File(this.baseFolder, modId + ".json");

            if (file.exists())
            {

                if (file.isFile())
                {
                    // json stays null when reading fails, and Gson's fromJson returns null for
                    // null or empty input, so such a file ends at the null check without
                    // registering anything.
                    String json = null;
                    CustomShrubs customShrubs = null;

                    try
                    {
                        json = Files.toString(file, Charsets.UTF_8);
                    }
                    catch (IOException ioException)
                    {
                        OreShrubs.LOGGER.error("Couldn't load custom ore shrubs file for mod {}", modId);
                        ioException.printStackTrace();
                    }

                    try
                    {

                        // A malformed file, or one naming an unknown enum constant, is logged and
                        // skipped; the remaining mod ids are still processed.
                        customShrubs = GSON.fromJson(json, CustomShrubs.class);

                    }
                    catch (JsonParseException | IllegalArgumentException exception)
                    {
                        OreShrubs.LOGGER.error("Couldn't load custom ore shrubs file for mod {}", modId);
                        exception.printStackTrace();
                    }

                    if (customShrubs != null)
                    {
                        // Every listed id is parsed, but registration only takes place when the
                        // mod with that id is loaded.
                        customShrubs.writeCustomShrubsToRegistry(modId);
                    }

                }
                else
                {
                    OreShrubs.LOGGER.error("Expected to find custom ore shrubs file for mod {} but it was a folder.",
                            modId);
                }

            }
            else
            {
                OreShrubs.LOGGER.warn("No custom shrub file found for modId {}. Make sure you name them right!", modId);
            }

        } // for-end

        // This is logged after the loop even when some files failed; failures show up only in
        // their own error lines.
        OreShrubs.LOGGER.info("Loading custom shrubs successfully.");
    }

}
