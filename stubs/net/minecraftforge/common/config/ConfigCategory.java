// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.common.config.ConfigCategory): plain state for the mod's code, not the game.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A named group of properties; they are written in the property order set, then the others by name. */
public class ConfigCategory {
    private final String name;
    private String comment = "";
    private final Map<String, Property> properties = new TreeMap<String, Property>();
    private List<String> propertyOrder = new ArrayList<String>();

    public ConfigCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment == null ? "" : comment;
    }

    public Property get(String key) {
        return properties.get(key);
    }

    public void put(String key, Property property) {
        properties.put(key, property);
    }

    public void setPropertyOrder(List<String> propertyOrder) {
        this.propertyOrder = new ArrayList<String>(propertyOrder);
    }

    /** The properties in the order they are written. */
    public List<Property> getOrderedValues() {
        List<Property> ordered = new ArrayList<Property>();
        for (String key : propertyOrder) {
            if (properties.containsKey(key) && !ordered.contains(properties.get(key))) {
                ordered.add(properties.get(key));
            }
        }
        for (Property property : properties.values()) {
            if (!ordered.contains(property)) {
                ordered.add(property);
            }
        }
        return ordered;
    }
}
