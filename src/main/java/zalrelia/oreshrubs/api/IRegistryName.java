package zalrelia.oreshrubs.api;

/**
 * IVariantRegistry's replace and getFromRegistryName match variants by this name.
 */
public interface IRegistryName
{
	/**
	 * Returns the name of the variant as registered in its own registry.
	 *
	 * @return The registry name of the variant.
	 */
	String getRegistryName();
}
