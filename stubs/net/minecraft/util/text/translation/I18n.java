// Stand-in for Minecraft 1.11.2 (net.minecraft.util.text.translation.I18n): plain state for the mod's code, not the game.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Translation from the en_US language files on the class path (assets/<domain>/lang/en_US.lang, key=value
 * lines); a key no file has translates to itself.
 */
public class I18n {
    private static Map<String, String> entries;

    public static String func_74838_a(String key) {
        String value = entries().get(key);
        return value == null ? key : value;
    }

    public static boolean func_94522_b(String key) {
        return entries().containsKey(key);
    }

    private static synchronized Map<String, String> entries() {
        if (entries == null) {
            entries = new HashMap<String, String>();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                if (loader == null)
                    loader = I18n.class.getClassLoader();
                Enumeration<URL> roots = loader.getResources("assets");
                while (roots.hasMoreElements())
                    readRoot(loader, roots.nextElement());
            } catch (IOException e) {
                throw new RuntimeException("Can't read the language files", e);
            }
        }
        return entries;
    }

    private static void readRoot(ClassLoader loader, URL root) throws IOException {
        if ("file".equals(root.getProtocol())) {
            File[] domains;
            try {
                domains = new File(root.toURI()).listFiles();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            if (domains != null)
                for (File domain : domains)
                    read(loader, "assets/" + domain.getName() + "/lang/en_US.lang");
        } else if ("jar".equals(root.getProtocol())) {
            JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
            Enumeration<JarEntry> jarEntries = jar.entries();
            while (jarEntries.hasMoreElements()) {
                String name = jarEntries.nextElement().getName();
                if (name.startsWith("assets/") && name.endsWith("/lang/en_US.lang") && name.split("/").length == 4)
                    read(loader, name);
            }
        }
    }

    private static void read(ClassLoader loader, String path) throws IOException {
        InputStream in = loader.getResourceAsStream(path);
        if (in == null)
            return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (line.isEmpty() || line.charAt(0) == '#' || eq < 0)
                    continue;
                // Keeps each value exactly as written, unlike the game, which rewrites numeric
                // format codes such as %d or %1$d into %s forms when it loads a language file.
                entries.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }
}
