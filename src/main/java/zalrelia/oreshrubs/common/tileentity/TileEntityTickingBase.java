/*
 * Drives ticking for the mod's tile entities. It runs the subclass's onTileEntityUpdate only while
 * the block is loaded and the tile entity is valid. Any exception is logged with class, position
 * and world name instead of escaping the tick.
 */
package zalrelia.oreshrubs.common.tileentity;

import zalrelia.oreshrubs.OreShrubs;

import net.minecraft.util.ITickable;

public class TileEntityTickingBase extends TileEntityBase implements ITickable {

    @Override
    public final void func_73660_a() {

        if (this.field_145850_b.func_175667_e(field_174879_c) && !this.func_145837_r()) {

            try  {
                onTileEntityUpdate();

            } catch (Exception e) {
                OreShrubs.LOGGER.warn("The TileEntity '{}' at position '{}' in world '{}' failed a update tick!", getClass().getSimpleName(), this.field_174879_c.toString(), this.field_145850_b.func_72912_H().func_76065_j());
                return;
            }
        }
    }

    protected void onTileEntityUpdate() {

        //use in inherited classes
    }
}
