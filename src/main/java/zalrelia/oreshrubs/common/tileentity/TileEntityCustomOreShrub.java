package zalrelia.oreshrubs.common.tileentity;

import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.common.registry.OreShrubRegistry;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity that records which ore shrub variant it belongs to, saving only the variant's
 * registry name under "OreShrubName" and looking it up again in OreShrubRegistry on load.
 */
public class TileEntityCustomOreShrub extends TileEntity
{
    private OreShrubVariant oreShrubVariant;

    public void setOreShrubVariant(OreShrubVariant oreShrubVariant) {
        this.oreShrubVariant = oreShrubVariant;
    }

    public OreShrubVariant getOreShrubVariant() {
        return this.oreShrubVariant;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.oreShrubVariant = OreShrubRegistry.instance().getFromRegistryName(compound.func_74779_i("OreShrubName"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        // This reads the registry name from the variant, so a variant must be set before saving,
        // and the key must match the one read on load.
        compound.func_74778_a("OreShrubName", this.oreShrubVariant.getRegistryName());
        return compound;
    }
}
