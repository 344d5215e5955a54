// Stand-in for Minecraft 1.11.2 (net.minecraft.block.Block): plain state for the mod's code, not the game.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
    public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

    public final Material blockMaterial;
    protected final BlockStateContainer field_176227_L;
    private IBlockState defaultState;
    public CreativeTabs creativeTab;
    public String unlocalizedName = "";
    public float resistance;

    public Block(Material material)
    {
        this.blockMaterial = material;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this);
    }

    public static Block func_149634_a(Item item)
    {
        return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a;
    }

    public static Block getBlockFromItem(Item item)
    {
        return func_149634_a(item);
    }

    public final IBlockState func_176223_P()
    {
        return defaultState;
    }

    public final IBlockState getDefaultState()
    {
        return defaultState;
    }

    protected void func_180632_j(IBlockState state)
    {
        this.defaultState = state;
    }

    public IBlockState func_176203_a(int meta)
    {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state)
    {
        if (state != null && !state.func_177228_b().isEmpty())
            throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
        return 0;
    }

    public Block func_149647_a(CreativeTabs tab)
    {
        this.creativeTab = tab;
        return this;
    }

    public Block func_149663_c(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a()
    {
        return "tile." + unlocalizedName;
    }

    /**
     * The sound type is dropped here, where the game stores it on the block.
     */
    public Block func_149672_a(SoundType sound)
    {
        return this;
    }

    /**
     * Random ticking is not recorded here, and the opacity and light setters below ignore their
     * values too, where the game stores all three on the block.
     */
    public Block func_149675_a(boolean ticksRandomly)
    {
        return this;
    }

    /**
     * Only raises resistance to five times the hardness; the hardness itself is not kept, where
     * the game also stores it.
     */
    public Block func_149711_c(float hardness)
    {
        if (resistance < hardness * 5.0F)
            resistance = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance)
    {
        this.resistance = resistance * 3.0F;
        return this;
    }

    public Block func_149713_g(int opacity)
    {
        return this;
    }

    public Block func_149715_a(float value)
    {
        return this;
    }

    public boolean func_149662_c(IBlockState state)
    {
        return true;
    }

    public boolean func_149686_d(IBlockState state)
    {
        return true;
    }

    /** Forge: whether the given side is solid; here a full cube of an opaque material. */
    public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
    {
        return state.func_185904_a().isOpaque() && func_149686_d(state);
    }

    public boolean func_176200_f(World world, BlockPos pos)
    {
        return world.func_180495_p(pos).func_185904_a().isReplaceable();
    }

    public boolean isReplaceable(World world, BlockPos pos)
    {
        return func_176200_f(world, pos);
    }

    public boolean func_176196_c(World world, BlockPos pos)
    {
        return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
    }

    /**
     * Always false here, where Forge answers true for blocks that provide tile entities, so the
     * break and silk-harvest checks below never see a tile entity.
     */
    public boolean hasTileEntity(IBlockState state)
    {
        return false;
    }

    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return null;
    }

    /** Called by the world when this block is replaced by another block (breakBlock). */
    public void func_180663_b(World world, BlockPos pos, IBlockState state)
    {
        if (hasTileEntity(state))
            world.removeTileEntity(pos);
    }

    /** Called by the world when this block was newly set (onBlockAdded). */
    public void func_176213_c(World world, BlockPos pos, IBlockState state)
    {
    }

    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player)
    {
    }

    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
    }

    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
    {
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
            EnumFacing side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ,
            int meta, EntityLivingBase placer)
    {
        return func_176203_a(meta);
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
    {
    }

    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
    {
    }

    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos)
    {
    }

    public int func_149745_a(Random random)
    {
        return 1;
    }

    protected boolean func_149700_E()
    {
        return func_149686_d(func_176223_P()) && !hasTileEntity(func_176223_P());
    }

    public int func_180651_a(IBlockState state)
    {
        return 0;
    }

    /** Drops this block's items: func_149745_a times, each with the given chance. */
    public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune)
    {
        if (world.field_72995_K)
            return;
        // Fortune is ignored and the dropped item is always this block's own item, where the game
        // asks the block which item to drop and how many.
        int count = func_149745_a(world.field_73012_v);
        for (int i = 0; i < count; i++)
            if (world.field_73012_v.nextFloat() <= chance)
                func_180635_a(world, pos, new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state)));
    }

    /** Spawns the stack as an item entity near the centre of the position (server side, non-empty stacks). */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack)
    {
        // No game rule is checked before spawning, where the game skips the drop when tile drops
        // are turned off.
        if (world.field_72995_K || stack.func_190926_b())
            return;
        Random rand = world.field_73012_v;
        double x = pos.func_177958_n() + rand.nextFloat() * 0.5D + 0.25D;
        double y = pos.func_177956_o() + rand.nextFloat() * 0.5D + 0.25D;
        double z = pos.func_177952_p() + rand.nextFloat() * 0.5D + 0.25D;
        world.func_72838_d(new EntityItem(world, x, y, z, stack));
    }

    public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state)
    {
        return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return field_185505_j;
    }

    public boolean func_176225_a(IBlockState state, IBlockAccess access, BlockPos pos, EnumFacing side)
    {
        IBlockState neighbor = access.func_180495_p(pos.func_177972_a(side));
        return !neighbor.func_177230_c().func_149662_c(neighbor);
    }

    public BlockRenderLayer func_180664_k()
    {
        return BlockRenderLayer.SOLID;
    }

    public void func_190948_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
    {
    }

    @Override
    public String toString()
    {
        return "Block{" + getRegistryName() + "}";
    }
}
