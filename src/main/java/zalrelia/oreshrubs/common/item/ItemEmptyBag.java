/*
 * A plain item with no behaviour beyond the model registration from ItemBase.
 */
package zalrelia.oreshrubs.common.item;

public class ItemEmptyBag extends ItemBase
{
}
