// Stand-in for Minecraft 1.11.2 (net.minecraft.block.material.Material): plain state for the mod's code, not the game.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(false, false, true);
    public static final Material AIR = field_151579_a;
    // field_151575_d wood, field_151576_e rock, field_151584_j leaves
    public static final Material field_151575_d = new Material(true, false, false);
    public static final Material field_151576_e = new Material(true, false, false);
    public static final Material field_151584_j = new Material(true, true, false);

    private final boolean solid;
    private final boolean translucent;
    private final boolean replaceable;

    /** solid: solid and blocks movement; translucent: light passes, so never opaque; replaceable: placing a block may overwrite it. */
    public Material(boolean solid, boolean translucent, boolean replaceable)
    {
        this.solid = solid;
        this.translucent = translucent;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a()
    {
        return solid;
    }

    public boolean isSolid()
    {
        return solid;
    }

    public boolean blocksMovement()
    {
        return solid;
    }

    public boolean isReplaceable()
    {
        return replaceable;
    }

    public boolean isOpaque()
    {
        return !translucent && solid;
    }
}
