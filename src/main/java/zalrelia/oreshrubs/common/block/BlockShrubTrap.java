/*
 * A trap block whose tile entity keeps an enchantment list copied from the placed stack. When a
 * living entity touches it, it builds a sword stack (Items.field_151041_m) carrying that list and
 * hits the target with that sword's damage. func_185473_a writes the same list back into the stack
 * that func_176208_a and func_189540_a spawn, so the enchantments go with the dropped item. A
 * lethal hit goes through a shared FakePlayer holding the sword; a non-lethal hit uses a plain
 * damage source. The witherProof flag, fixed in the constructor, changes resistance, render layer
 * and client particles.
 */
package zalrelia.oreshrubs.common.block;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

import zalrelia.oreshrubs.api.damagesource.DamageSourceOreShrubs;
import zalrelia.oreshrubs.api.enchanting.IEnchantable;
import zalrelia.oreshrubs.client.model.ModelRegistryHelper;
import zalrelia.oreshrubs.common.tileentity.TileEntityShrubTrap;
import zalrelia.oreshrubs.common.util.ItemStackUtils;
import zalrelia.oreshrubs.common.util.LangUtils;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * IEnchantable lets getAllowedEnchantments and getEnchantability describe which enchantments the
 * item may carry; the tooltip reads them back from the stack.
 */
public class BlockShrubTrap extends BlockBase implements IEnchantable
{
    /**
     * Created from the world of the trap that fires, and made again when a trap fires in another
     * world.
     */
    private static FakePlayer SPIKY_SHRUB;
    /**
     * One static box, inset 0.065 on each horizontal side and 0.19 tall, shared by every instance;
     * the witherProof particles use the same x/z span but rise up to 0.375.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0.065, 0.000, 0.065, 0.935, 0.190, 0.935);

    /**
     * Set once in the constructor; it decides the extra func_149675_a(true) call, the larger
     * func_149752_b value, the SOLID render layer and the smoke particles.
     */
    private boolean witherProof;

    public BlockShrubTrap(boolean witherProof)
    {
        super(Material.field_151584_j);
        func_149672_a(SoundType.field_185852_e);
        func_149711_c(0.5F);
        func_149752_b(2000.0F);
        func_149713_g(1);

        this.witherProof = witherProof;
        if (witherProof)
        {
            func_149675_a(true);
            // This call comes after the common 2000.0F call, so for witherProof traps this later
            // value replaces it.
            func_149752_b(6000000.0F);
        }
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
    {
        // When func_77986_q returns null, nothing is passed to the tile. Otherwise the list goes
        // to the TileEntityShrubTrap that createTileEntity made at this position.
        NBTTagList enchantments = stack.func_77986_q();
        if (enchantments != null)
        {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof TileEntityShrubTrap)
                ((TileEntityShrubTrap) tile).setEnchantments(enchantments);
        }
    }

    /**
     * Left empty on purpose. The stack is spawned in func_176208_a and func_189540_a instead, so
     * the "ench" list read from the tile goes with it.
     */
    @Override
    public void func_180653_a(World worldIn, BlockPos pos, IBlockState state, float chance,
                                          int fortune)
    {
        // do nothing
    }

    @Nullable
    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
    {
        // Metadata comes from func_180651_a(state). The "ench" tag is added only when the tile is
        // a TileEntityShrubTrap reporting a non-null list; otherwise a bare stack is returned.
        ItemStack spikeShrub = new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));

        TileEntity tile = worldIn.func_175625_s(pos);
        if (tile instanceof TileEntityShrubTrap)
        {
            NBTTagList enchantments = ((TileEntityShrubTrap) tile).getEnchantmentList();
            if (enchantments != null)
            {
                // The list goes under "ench" in a fresh compound set as the stack's tag, the same
                // layout func_180634_a builds for its sword.
                NBTTagCompound compound = new NBTTagCompound();
                compound.func_74782_a("ench", enchantments);
                spikeShrub.func_77982_d(compound);
            }
        }

        return spikeShrub;
    }

    @Override
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        // Drops only when field_72995_K is false and func_184812_l_ is false for the player,
        // passing the tile-aware stack from func_185473_a to func_180635_a.
        if (!worldIn.field_72995_K && !player.func_184812_l_())
            func_180635_a(worldIn, pos, func_185473_a(worldIn, pos, state));
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
    {
        super.func_176213_c(worldIn, pos, state);
    }

    @Override
    public boolean hasTileEntity(IBlockState state)
    {
        // Every state gets a TileEntityShrubTrap, yet each caller still checks instanceof and
        // skips the enchantment work when the tile is missing or of another type.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state)
    {
        return new TileEntityShrubTrap();
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        // When field_72995_K is false, worldIn must be a WorldServer, or the cast below throws.
        if (!worldIn.field_72995_K)
        {
            // The FakePlayer is static and shared by all traps. It is rebuilt with a new random
            // UUID whenever its field_70170_p differs from worldIn, so traps firing in alternating
            // worlds recreate it each time. This runs before the entity type is checked.
            if (SPIKY_SHRUB == null || SPIKY_SHRUB.field_70170_p != worldIn)
                SPIKY_SHRUB = new FakePlayer((WorldServer) worldIn, new GameProfile(UUID.randomUUID(), "SpikyShrub"));

            if (entityIn instanceof EntityLivingBase)
            {
                EntityLivingBase target = (EntityLivingBase) entityIn;

                TileEntity tile = worldIn.func_175625_s(pos);
                if (tile instanceof TileEntityShrubTrap)
                {
                    // damage
                    ItemStack sword = new ItemStack(Items.field_151041_m);
                    NBTTagList enchantments = ((TileEntityShrubTrap) tile).getEnchantmentList();
                    if (enchantments != null)
                    {
                        NBTTagCompound compound = new NBTTagCompound();
                        compound.func_74782_a("ench", enchantments);
                        sword.func_77982_d(compound);
                    }

                    // The damage is the sword's main-hand attack damage plus the enchantment bonus
                    // against the target's func_70668_bt() attribute; for instance 4.0 base and a
                    // 2.5 bonus give 6.5.
                    float damage = (float) ItemStackUtils.getAttackDamage(sword, EntityEquipmentSlot.MAINHAND)
                            + EnchantmentHelper.func_152377_a(sword, target.func_70668_bt());

                    // would this hit kill the entity?
                    if (target.func_110143_aJ() <= damage)
                    {
                        // mark the target as recently hit by a player
                        ReflectionHelper.setPrivateValue(EntityLivingBase.class, (EntityLivingBase) entityIn, 100,
                                "recentlyHit", "field_70718_bc", "bc");
                        // Reached only when the target's func_110143_aJ() is at most the damage.
                        // The sword is put in the fake player's main hand before the hit, so the
                        // source from fromShrubTrap carries a player holding the enchanted sword.
                        SPIKY_SHRUB.func_184611_a(EnumHand.MAIN_HAND, sword);
                        target.func_70097_a(DamageSourceOreShrubs.fromShrubTrap(SPIKY_SHRUB), damage);
                    }
                    else
                    {
                        // Non-lethal hits use the fixed ORESHRUB source, with no player behind it.
                        target.func_70097_a(DamageSourceOreShrubs.ORESHRUB, damage);
                    }
                    // The damage variable is reused for the sword's level of
                    // Enchantments.field_77334_n. This runs after the first hit, lethal or not.
                    // For instance, level 2 calls func_70015_d(5) and then deals 3.0 through
                    // DamageSource.field_76370_b.
                    damage = EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, sword);
                    if (damage > 0.0F)
                    {
                        target.func_70015_d(5);
                        target.func_70097_a(DamageSource.field_76370_b, damage * 1.5F);
                    }
                }
            }
        }
    }

    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
    {
        // Only when field_72995_K is true and the trap is witherProof. Each of 5 tries picks a
        // point over the AABB's x/z span, up to 0.375 above pos, and spawns smoke with a 1 in 3
        // chance: about 1.7 particles per call on average.
        if (worldIn.field_72995_K && witherProof)
        {
            // particles
            for (int i = 0; i < 5; i++)
            {
                double x = pos.func_177958_n() + ThreadLocalRandom.current().nextDouble(0.065, 0.935);
                double y = pos.func_177956_o() + ThreadLocalRandom.current().nextDouble(0.000, 0.375);
                double z = pos.func_177952_p() + ThreadLocalRandom.current().nextDouble(0.065, 0.935);

                if (rand.nextInt(3) == 0)
                    worldIn.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 0.0, 0.0, 0.0, 0);
            }
        }
    }

    @Override
    public void func_190948_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
    {
        // func_146272_n chooses between the detailed damage lines and the short hint.
        if (GuiScreen.func_146272_n())
        {
            // compute damage values
            ItemStack sword = new ItemStack(Items.field_151041_m);
            // base is a plain sword's attack damage. The next three lines add the stack's own
            // bonus against one creature attribute each, read from the item stack, since no tile
            // exists for an item in a tooltip.
            double base = ItemStackUtils.getAttackDamage(sword, EntityEquipmentSlot.MAINHAND);

            tooltip.add(TextFormatting.BLUE + LangUtils.translate("attribute.name.generic.attackDamage"));

            tooltip.add(String.valueOf(base + EnchantmentHelper.func_152377_a(stack, EnumCreatureAttribute.UNDEAD))
                    + TextFormatting.DARK_GRAY + " " + LangUtils.translate("oreshrubs:shrubtrap.dmg.undead"));
            tooltip.add(String.valueOf(base + EnchantmentHelper.func_152377_a(stack, EnumCreatureAttribute.ARTHROPOD))
                    + TextFormatting.DARK_GRAY + " " + LangUtils.translate("oreshrubs:shrubtrap.dmg.arthropod"));
            tooltip.add(String.valueOf(base + EnchantmentHelper.func_152377_a(stack, EnumCreatureAttribute.UNDEFINED))
                    + TextFormatting.DARK_GRAY + " " + LangUtils.translate("oreshrubs:shrubtrap.dmg.other"));
            // This matches the burn hit in func_180634_a: level times 1.5.
            tooltip.add(String.valueOf(EnchantmentHelper.func_77506_a(Enchantments.field_77334_n, stack) * 1.5F)
                    + TextFormatting.DARK_GRAY + " " + LangUtils.translate("oreshrubs:shrubtrap.dmg.fire"));
        }
        else
        {
            tooltip.add(TextFormatting.DARK_RED + LangUtils.translate("oreshrubs:shrubtrap.info"));
            tooltip.add(TextFormatting.DARK_GRAY + "Press " + TextFormatting.WHITE + "Shift"
                    + TextFormatting.DARK_GRAY + " to show more.");
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
    {
        return AABB;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        return false;
    }

    @Override
    public boolean func_176196_c(World worldIn, BlockPos pos)
    {
        // Placement needs a solid upward face on the block below. func_189540_a checks the same
        // rule again.
        return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
    {
        // When field_72995_K is false and the position no longer passes func_176196_c, the block
        // drops its tile-aware stack and is then removed. The stack is built before func_175698_g
        // because func_185473_a reads the tile at pos.
        if (!worldIn.field_72995_K && !func_176196_c(worldIn, pos))
        {
            ItemStackUtils.spawnItemStackInWorld(worldIn, pos, func_185473_a(worldIn, pos, state));
            worldIn.func_175698_g(pos);
        }
    }

    @Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // Returns true for every side, whatever the neighbour.
        return true;
    }

    @Override
    public BlockRenderLayer func_180664_k()
    {
        return witherProof ? BlockRenderLayer.SOLID : BlockRenderLayer.CUTOUT_MIPPED;
    }

    @Override
    public Map<Enchantment, Integer> getAllowedEnchantments()
    {
        // Builds a new map on each call, listing five enchantments, each capped at its own
        // func_77325_b value. field_77334_n is the one func_180634_a and the tooltip use for the
        // burn hit.
        Map<Enchantment, Integer> allowed = new HashMap<>();
        allowed.put(Enchantments.field_185304_p, Enchantments.field_185304_p.func_77325_b());
        allowed.put(Enchantments.field_185302_k, Enchantments.field_185302_k.func_77325_b());
        allowed.put(Enchantments.field_180312_n, Enchantments.field_180312_n.func_77325_b());
        allowed.put(Enchantments.field_185303_l, Enchantments.field_185303_l.func_77325_b());
        allowed.put(Enchantments.field_77334_n, Enchantments.field_77334_n.func_77325_b());
        return allowed;
    }

    @Override
    public int getEnchantability()
    {
        return 0;
    }

    @Override
    public void registerItemModels()
    {
        // The state mapper and the item model for metadata 0 both point at the single
        // oreshrubs:shrubtrap location, so every instance of this class uses that one model.
        ResourceLocation custom = new ResourceLocation("oreshrubs", "shrubtrap");

        ModelRegistryHelper.registerCustomStateMapper(this, custom);
        ModelRegistryHelper.registerItemModelForInventory(Item.func_150898_a(this), 0, custom);
    }
}
