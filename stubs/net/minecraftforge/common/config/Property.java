// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.common.config.Property): plain state for the mod's code, not the game.
package net.minecraftforge.common.config;

/** One typed key of a configuration file, with its value (as text), default and comment. */
public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        final char id;

        Type(char id) {
            this.id = id;
        }

        /** The type of a letter; an unknown letter reads as STRING, as in Forge. */
        static Type of(char id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return STRING;
        }
    }

    private final String name;
    private final Type type;
    private String value;
    private String defaultValue;
    private String comment = "";

    public Property(String name, String value, Type type) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public String getString() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }

    void setDefault(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value; the default when the value is no boolean. */
    public boolean getBoolean() {
        return Boolean.parseBoolean(isBoolean(value) ? value : defaultValue);
    }

    static boolean isBoolean(String text) {
        return "true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text);
    }

    static boolean isInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The value; the default when the value is no integer. */
    public int getInt() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment == null ? "" : comment;
    }

    public Property setRequiresMcRestart(boolean requiresMcRestart) {
        return this;
    }

    public Property setRequiresWorldRestart(boolean requiresWorldRestart) {
        return this;
    }
}
