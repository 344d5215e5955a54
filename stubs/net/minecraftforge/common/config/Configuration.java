// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.common.config.Configuration): plain state for the mod's code, not the game.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * A configuration file in Forge's layout: categories "name { ... }" (each after a comment box), properties
 * "T:name=value" (T = B, I, S or D) each after its "# comment" lines. get returns the file's property, or adds the
 * key with its default and marks the configuration changed.
 */
public class Configuration {
    private static final String BOX = "##########################################################################################################";
    private static final String RULE = "#--------------------------------------------------------------------------------------------------------#";
    private final File file;
    private final boolean caseSensitiveCustomCategories;
    private final Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
    private boolean changed;

    /**
     * configVersion is ignored and nothing is read here. Forge's constructor loads the file at
     * once and writes the version as a ~CONFIG_VERSION line on save. In this stub every get
     * answers with its default until load() is called, and no version line is ever written.
     */
    public Configuration(File file, String configVersion, boolean caseSensitiveCustomCategories) {
        this.file = file;
        this.caseSensitiveCustomCategories = caseSensitiveCustomCategories;
    }

    public ConfigCategory getCategory(String name) {
        String key = caseSensitiveCustomCategories ? name : name.toLowerCase(Locale.ROOT);
        ConfigCategory category = categories.get(key);
        if (category == null) {
            category = new ConfigCategory(key);
            categories.put(key, category);
            changed = true;
        }
        return category;
    }

    public void setCategoryComment(String category, String comment) {
        getCategory(category).setComment(comment);
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue), Property.Type.BOOLEAN, Property::isBoolean);
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue), Property.Type.INTEGER, Property::isInt);
    }

    /** A value that is not valid for its type is set back to the default (and the configuration marked changed), as Forge does. */
    private Property get(String category, String key, String defaultValue, Property.Type type, Predicate<String> valid) {
        ConfigCategory cat = getCategory(category);
        Property property = cat.get(key);
        if (property == null || property.getType() != type) {
            property = new Property(key, property == null ? defaultValue : property.getString(), type);
            cat.put(key, property);
            changed = true;
        }
        property.setDefault(defaultValue);
        if (!valid.test(property.getString())) {
            property.setValue(defaultValue);
            changed = true;
        }
        return property;
    }

    public boolean hasChanged() {
        return changed;
    }

    /** Reads the file (if there is one) in place of what this configuration held; a malformed line throws. */
    public void load() {
        categories.clear();
        changed = false;
        // A missing file is only skipped in this stub, whereas Forge's load first creates an empty
        // file and its folder.
        if (!file.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new UnicodeInputStreamReader(new FileInputStream(file), "UTF-8"))) {
            Deque<String> open = new ArrayDeque<String>();
            int number = 0;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                number++;
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("~")) {
                    continue;
                }
                if (line.endsWith("{")) {
                    String name = unquote(line.substring(0, line.length() - 1).trim());
                    open.push(open.isEmpty() ? name : open.peek() + "." + name);
                    getCategory(open.peek());
                } else if (line.equals("}") && !open.isEmpty()) {
                    open.pop();
                } else {
                    int colon = line.indexOf(':');
                    int equals = line.indexOf('=');
                    Property.Type type = colon == 1 ? Property.Type.of(line.charAt(0)) : null;
                    // Forge reads list properties (a name followed by '<', one value per line,
                    // then '>'), but this stub has none, so such a line throws here. A malformed
                    // file also fails the caller in this stub, where Forge's constructor moves the
                    // file aside as an errored copy and starts over empty.
                    if (type == null || equals < colon || open.isEmpty()) {
                        throw new RuntimeException(String.format("Malformed line %d in config file %s: %s", number, file, line));
                    }
                    String name = unquote(line.substring(2, equals).trim());
                    getCategory(open.peek()).put(name, new Property(name, line.substring(equals + 1), type));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read config file " + file, e);
        }
        changed = false;
    }

    public void save() {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))) {
            out.print("# Configuration file\n\n");
            for (ConfigCategory category : categories.values()) {
                out.print(BOX + "\n# " + category.getName() + "\n");
                if (!category.getComment().isEmpty()) {
                    out.print(RULE + "\n");
                    comment(out, category.getComment(), "");
                }
                out.print(BOX + "\n\n" + quote(category.getName()) + " {\n");
                boolean first = true;
                for (Property property : category.getOrderedValues()) {
                    if (!property.getComment().isEmpty()) {
                        out.print(first ? "" : "\n");
                        comment(out, property.getComment(), "    ");
                    }
                    out.print("    " + property.getType().id + ":" + quote(property.getName()) + "=" + property.getString() + "\n");
                    first = false;
                }
                out.print("}\n\n\n");
            }
        } catch (IOException e) {
            // Forge logs a failed save instead of throwing.
            throw new RuntimeException("Couldn't write config file " + file, e);
        }
        changed = false;
    }

    private static void comment(PrintWriter out, String comment, String indent) {
        for (String line : comment.split("\r?\n")) {
            out.print(indent + "# " + line + "\n");
        }
    }

    private static String quote(String name) {
        return name.matches("[A-Za-z0-9._-]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    /** Reads text in the given encoding, or in the one a byte-order mark at the start names (the mark is skipped). */
    public static class UnicodeInputStreamReader extends Reader {
        private final InputStreamReader input;

        public UnicodeInputStreamReader(InputStream source, String encoding) throws IOException {
            PushbackInputStream in = new PushbackInputStream(source, 3);
            byte[] bom = new byte[3];
            int read = Math.max(in.read(bom, 0, 3), 0);
            int skip = 0;
            if (read == 3 && (bom[0] & 0xFF) == 0xEF && (bom[1] & 0xFF) == 0xBB && (bom[2] & 0xFF) == 0xBF) {
                encoding = "UTF-8";
                skip = 3;
            } else if (read >= 2 && (bom[0] & 0xFF) == 0xFE && (bom[1] & 0xFF) == 0xFF) {
                encoding = "UTF-16BE";
                skip = 2;
            } else if (read >= 2 && (bom[0] & 0xFF) == 0xFF && (bom[1] & 0xFF) == 0xFE) {
                encoding = "UTF-16LE";
                skip = 2;
            }
            in.unread(bom, skip, read - skip);
            input = new InputStreamReader(in, encoding);
        }

        @Override
        public int read(char[] buffer, int offset, int length) throws IOException {
            return input.read(buffer, offset, length);
        }

        @Override
        public void close() throws IOException {
            input.close();
        }
    }
}
