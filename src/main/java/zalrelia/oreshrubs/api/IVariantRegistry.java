package zalrelia.oreshrubs.api;

import java.util.List;
import java.util.Random;

/**
 * Registry class that is used to register all variants of an object.
 *
 * @param <T> The type of the object.
 */
public interface IVariantRegistry<T>
{
    /**
     * Adds the variant to this registry.
     *
     * @param variant The variant to be added.
     */
    void register(T variant);

    /**
     * Removes the variant from this registry, if it is in there.
     *
     * @param variant The variant to be removed.
     */
    void remove(T variant);

    /**
     * Replaces the variant with the same name which is already in this registry.
     *
     * @param variant The variant to replace the variant with the same name with.
     */
    void replace(T variant);
    
    /**
     * Finds and returns the variant based on its registry name.
     *
     * @param registryName The name of the desired variant.
     * @return The variant instance if it has been found.
     */
    T getFromRegistryName(String registryName);
    
    /**
     * Returns a random variant based on the provided Random number generator.
     *
     * @param rand The instance of the random number generator to help choose a random variant.
     * @return The instance of the chosen (pseudo-)random variant.
     */
    T getRandom(Random rand);

    /**
     * Returns a list with all registered variants.
     * @return A list with all registered variants.
     */
    List<T> getAll();
}
