/*
 * Defines a shrub block tied to one OreShrubVariant, which supplies its light emission, maximum
 * growing light, growth chance, support block, berry count and collision effect. On random ticks
 * the base shrub calls canGrow and shouldShrink, moving AGE up or down between 0 and 4. At age 4 a
 * harvest drops the variant's berries and sets AGE back to 3. Placement and neighbour checks go
 * through hasValidPlace, which follows chains of grown shrubs of the same variant up or down to
 * find support.
 */
package zalrelia.oreshrubs.common.block;

import java.util.List;
import java.util.Random;

import zalrelia.oreshrubs.api.oreshrub.IGrowableShrub;
import zalrelia.oreshrubs.api.oreshrub.OreShrubVariant;
import zalrelia.oreshrubs.client.model.ModelRegistryHelper;
import zalrelia.oreshrubs.common.config.Configs;
import zalrelia.oreshrubs.common.helper.OreShrubHelper;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.util.ItemStackUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;

/**
 * A shrub that grows the berries of its ore shrub variant.
 */
public class BlockOreShrub extends BlockBaseShrub implements IGrowableShrub
{
    /**
     * The oreShrubVariant the oreShrub derives from. This allows for different growing conditions.
     */
    private OreShrubVariant oreShrubVariant;

    public BlockOreShrub(OreShrubVariant oreShrubVariant)
    {
        this.oreShrubVariant = oreShrubVariant;
        // The variant's light level uses the 0–15 scale and is turned into a fraction, so 15 gives
        // 1.0 and 6 gives 0.4.
        this.func_149715_a(oreShrubVariant.getLightLevel() / 15.0F);
        this.func_149675_a(true);
    }

    /**
     * Called when an Entity collides with the block.
     * Applies the variant's collision effect when negative shrub effects are enabled.
     */
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
    {
        if (Configs.enableNegativeShrubEffects)
        {
            this.oreShrubVariant.onCollide(worldIn, pos, state, entityIn);
        }
    }

    @Override
    public boolean canGrow(World world, Random random, BlockPos pos, IBlockState state, boolean fromGrowingPowder)
    {
        // Growing powder on a shrub below age 3 succeeds one time in three, whatever the light. In
        // every other case, including powder on ages 3 and 4, the light at pos must not exceed the
        // variant maximum and a 1 in getGrowthChance roll must hit; a chance of 20 gives 5% per
        // call.
        return ((fromGrowingPowder) && (state.func_177229_b(AGE) < 3))
                ? random.nextInt(3) == 0
                : world.func_175699_k(pos) <= this.oreShrubVariant.getMaxGrowLight() && random.nextInt(this.oreShrubVariant.getGrowthChance()) == 0;
    }

    @Override
    public void grow(World world, Random random, BlockPos pos, IBlockState state)
    {
        int age = state.func_177229_b(AGE);
        // Age 4 is the top of the AGE range, so a full shrub stays as it is.
        if (age < 4)
        {
            world.func_180501_a(pos, state.func_177226_a(AGE, age + 1), 3);
        }
    }

    @Override
    public boolean canUseGrowingPowder(World worldIn, Random random, BlockPos pos, IBlockState state)
    {
        return worldIn.func_175699_k(pos) <= this.oreShrubVariant.getMaxGrowLight();
    }

    @Override
    public boolean shouldShrink(World world, Random random, BlockPos pos, IBlockState state)
    {
        // Shrinking needs light above the grow limit and passes a 1 in 5 roll, so on a random
        // tick, where powder is not involved, the same light never allows both growing and
        // shrinking.
        return world.func_175699_k(pos) > this.oreShrubVariant.getMaxGrowLight() && random.nextInt(5) == 0;
    }

    @Override
    public void shrink(World world, Random random, BlockPos pos, IBlockState state)
    {
        int age = state.func_177229_b(AGE);
        if (age > 0)
        {
            world.func_180501_a(pos, state.func_177226_a(AGE, age - 1), 3);
        }
    }

    @Override
    public boolean harvestBerries(World world, BlockPos pos, IBlockState state, EntityPlayer player)
    {
        if (!world.field_72995_K)
        {
            int age = state.func_177229_b(AGE);
            // Only a fully grown shrub on the server yields berries. Setting it back to age 3
            // means one more grow step is needed before the next harvest.
            if (age == 4)
            {
                // Sets the shrub back to the previous age.
                world.func_180501_a(pos, state.func_177226_a(AGE, age - 1), 2);

                // Checks if there is more than one berry possible, because of the random function.
                int maxBerries = this.oreShrubVariant.getMaxHarvestedBerries();
                // Players get 1 to maxBerries and a FakePlayer gets 1 to maxBerries - 1. With
                // maxBerries 3 that is 1–3 against 1–2, and any maximum of 1 or less gives exactly
                // 1.
                int size = maxBerries <= 1
                        ? 1
                        : player instanceof FakePlayer
                                ? world.field_73012_v.nextInt(maxBerries - 1) + 1
                                : world.field_73012_v.nextInt(maxBerries) + 1;

                // Creates the stack and drops it in the world.
                ItemStack berries = new ItemStack(ItemRegistry.itemOreBerries, size);
                if (berries != ItemStack.field_190927_a)
                {
                    // The variant of this oreshrub gets transferred to the berries.
                    OreShrubHelper.instance().setVariantToBerries(berries, this.oreShrubVariant);
                    ItemStackUtils.spawnItemStackInWorld(world, pos, berries);
                    return true;
                }
            }
        }

        // Client-side calls and shrubs below age 4 end here with false, which the right-click
        // handler returns unchanged.
        return false;
    }

    public void func_190948_a(ItemStack stack, EntityPlayer player, List<String> tooltip, boolean advanced)
    {
        if (!this.oreShrubVariant.getIsEnabled())
        {
            tooltip.add(TextFormatting.DARK_GRAY + "Withered Shrub");
            tooltip.add(TextFormatting.DARK_GRAY + "It seems not to grow here.");
        }
    }

    @Override
    public boolean hasValidPlace(World world, BlockPos pos, boolean ignoreLight)
    {
        // Support above is checked first, then support below. Either one is enough, so a shrub may
        // hang under its block.
        boolean canSurvive = this.canSurviveAt(world, pos, this.oreShrubVariant, true)
                || this.canSurviveAt(world, pos, this.oreShrubVariant, false);
        boolean light = world.func_175699_k(pos) <= this.oreShrubVariant.getMaxGrowLight();

        // The neighbour-change check passes ignoreLight true, so a standing shrub survives bright
        // light. Placement passes false and needs light at or below the variant maximum.
        return this.oreShrubVariant.getIsEnabled() && canSurvive && (ignoreLight || light);
    }

    /**
     * Checks if this block can stay above or below (check true or false for the flag) the given position,
     * following connected grown shrubs of the same variant.
     */
    public boolean canSurviveAt(World world, BlockPos pos, OreShrubVariant variant, boolean upwards)
    {
        IBlockState state = world.func_180495_p(upwards ? pos.func_177984_a() : pos.func_177977_b());

        if (state == variant.getBlockToGrow()
                || (variant.getBlockToGrow() == null
                    && state.func_185904_a().func_76220_a() && state.func_185917_h()))
        {
            return true;
        }
        else if (state.func_177230_c() instanceof BlockOreShrub && state.func_177229_b(AGE) >= 3)
        {
            // A shrub of age 3 or more with the same variant passes the search one block further
            // in the same direction, so a shrub resting on a grown shrub that sits on the required
            // block is supported. The chain ends at the first other block or younger shrub.
            return ((BlockOreShrub) state.func_177230_c()).getOreShrubVariant() == variant
                    && this.canSurviveAt(world, upwards ? pos.func_177984_a() : pos.func_177977_b(), variant, upwards);
        }
        return false;
    }

    @Override
    public String func_149739_a()
    {
        return "tile.oreshrubs.oreshrub";
    }

    public OreShrubVariant getOreShrubVariant()
    {
        return this.oreShrubVariant;
    }

    /**
     * Registers a custom state mapper and the inventory item model.
     */
    @Override
    public void registerItemModels()
    {
        // Every variant maps its block states and its inventory item to the single location
        // oreshrubs:oreshrub.
        ResourceLocation custom = new ResourceLocation("oreshrubs", "oreshrub");
        ModelRegistryHelper.registerCustomStateMapper(this, custom);
        ModelRegistryHelper.registerItemModelForInventory(Item.func_150898_a(this), 0, custom);
    }
}
