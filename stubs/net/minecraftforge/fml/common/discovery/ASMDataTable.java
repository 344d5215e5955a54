// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.common.discovery.ASMDataTable): plain state for the mod's code, not the game.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** The annotations found on the classes of the class path (read from their bytes, not loaded), by annotation name. */
public class ASMDataTable {
    public static class ASMData {
        private final String className;
        private final String annotationName;
        private final Map<String, Object> annotationInfo;

        public ASMData(String className, String annotationName, Map<String, Object> annotationInfo) {
            this.className = className;
            this.annotationName = annotationName;
            this.annotationInfo = annotationInfo;
        }

        public String getClassName() {
            return className;
        }

        public String getAnnotationName() {
            return annotationName;
        }

        /** The values the annotation sets (defaults left out): enums by constant name, arrays as lists. */
        public Map<String, Object> getAnnotationInfo() {
            return annotationInfo;
        }
    }

    private final Map<String, Set<ASMData>> byAnnotation = new LinkedHashMap<String, Set<ASMData>>();

    public void addASMData(ASMData data) {
        byAnnotation.computeIfAbsent(key(data.getAnnotationName()), k -> new LinkedHashSet<ASMData>()).add(data);
    }

    /** The classes carrying the annotation (binary or canonical name). */
    public Set<ASMData> getAll(String annotationName) {
        Set<ASMData> all = byAnnotation.get(key(annotationName));
        return all == null ? Collections.<ASMData>emptySet() : Collections.unmodifiableSet(all);
    }

    private static String key(String name) {
        return name.replace('$', '.');
    }
}
