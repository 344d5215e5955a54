// Stand-in for Minecraft Forge 1.11.2 (net.minecraftforge.fml.relauncher.ReflectionHelper): plain state for the mod's code, not the game.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;
import java.util.Arrays;

/** Reads and writes a private field found under the first of its names (deobfuscated, SRG, obfuscated) that exists. */
public class ReflectionHelper {
    public static class UnableToFindFieldException extends RuntimeException {
        public UnableToFindFieldException(String[] fieldNames, Exception cause) {
            super("None of the fields " + Arrays.toString(fieldNames) + " exists", cause);
        }
    }

    public static class UnableToAccessFieldException extends RuntimeException {
        public UnableToAccessFieldException(String[] fieldNames, Exception cause) {
            super("Can't access the field " + Arrays.toString(fieldNames), cause);
        }
    }

    /**
     * Only NoSuchFieldException moves on to the next name; any other failure of getDeclaredField
     * or setAccessible propagates as it is, whereas Forge catches every Exception there.
     */
    private static Field findField(Class<?> type, String... fieldNames) {
        NoSuchFieldException failure = null;
        for (String name : fieldNames) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                failure = e;
            }
        }
        throw new UnableToFindFieldException(fieldNames, failure);
    }

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        try {
            return (T) findField(classToAccess, fieldNames).get(instance);
        } catch (IllegalAccessException e) {
            throw new UnableToAccessFieldException(fieldNames, e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames) {
        try {
            findField(classToAccess, fieldNames).set(instance, value);
        } catch (IllegalAccessException e) {
            throw new UnableToAccessFieldException(fieldNames, e);
        }
    }
}
