/*
 * Stores and reads loot-bag state inside an item stack's compound tag. A nested loot-bag tag holds
 * the variant's registry name and a taken-item count, and an optional advanced sub-tag holds a
 * generated-loot flag and a serialized 27-slot inventory. Plain bags limit how much is taken
 * through the counter. Advanced bags are filled once by fillLootBagInventory and then read and
 * written back through getInventoryFromBag and writeInventoryToBag. Most methods first check
 * hasLootBagTag or isAdvanced, and otherwise do nothing or return a neutral value.
 */
package zalrelia.oreshrubs.common.helper;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import zalrelia.oreshrubs.api.ILootBagHelper;
import zalrelia.oreshrubs.api.LootBagVariants;
import zalrelia.oreshrubs.api.lootbag.LootBagVariant;
import zalrelia.oreshrubs.common.registry.ItemRegistry;
import zalrelia.oreshrubs.common.registry.LootBagRegistry;
import zalrelia.oreshrubs.common.util.LangUtils;
import zalrelia.oreshrubs.common.util.nbt.NBTItemUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.items.ItemStackHandler;

/**
 * A helper class for loading and changing values and flags on a loot bag's tag in {@link NBTTagCompound}s.<br>
 * This class and its instance are also part of the public API.
 */
public class LootBagHelper implements ILootBagHelper {

    /**
     * Shared instance that every call of the public constructor replaces; instance() creates one
     * only when none exists yet.
     */
    private static LootBagHelper INSTANCE;

    /** The maximum number of items that can be taken from a loot bag. */
    public static final int MAX_ITEMS = 3;

    /** The tag name for storing the loot bag variant tag on an item stack's {@link NBTTagCompound}. */
    public static final String TAG_LOOT_BAG = "LootBag";

    /** The tag name for storing the loot bag variant's registry name on the {@link #TAG_LOOT_BAG} tag. */
    public static final String TAG_BAG_NAME = "Name";

    /** The tag name for storing the number of taken items by the player on the {@link #TAG_LOOT_BAG} tag. */
    public static final String TAG_TAKEN_ITEMS = "TakenItems";

    /** The tag name for storing advanced loot bag data on the {@link #TAG_LOOT_BAG} tag. */
    public static final String TAG_ADVANCED = "Advanced";

    /** The flag indicating whether the loot items have been generated for a certain loot bag. */
    public static final String TAG_LOOT_GENERATED = "IsLootGenerated";

    /** The tag name for storing the generated loot items on the {@link #TAG_ADVANCED} tag. */
    public static final String TAG_INVENTORY = "Inventory";

    public LootBagHelper()
    {
        INSTANCE = this;
    }

    @Override
    public void initializeLootBag(ItemStack lootBag, LootBagVariant variant) {

        // A fresh compound replaces any existing loot-bag tag, so re-initializing a bag resets the
        // taken count to zero and drops its advanced data.
        NBTTagCompound bagNBT = new NBTTagCompound();

        bagNBT.func_74778_a(TAG_BAG_NAME, variant.getRegistryName());
        bagNBT.func_74768_a(TAG_TAKEN_ITEMS, 0);

        NBTItemUtils.getStackNBT(lootBag).func_74782_a(TAG_LOOT_BAG, bagNBT);
    }

    @Override
    public boolean hasLootBagTag(ItemStack lootBag) {

        return NBTItemUtils.hasTag(lootBag, TAG_LOOT_BAG);
    }

    /** @return The {@link NBTTagCompound} for {@link zalrelia.oreshrubs.common.item.ItemLootBag}s. */
    public NBTTagCompound getLootBagTag(ItemStack stack) {

        // When the tag is missing, the new compound returned here is not attached to the stack, so
        // writes to it are lost; this is why the setters check for the tag first.
        if(NBTItemUtils.hasTag(stack, TAG_LOOT_BAG))
            return NBTItemUtils.getStackNBT(stack).func_74775_l(TAG_LOOT_BAG);
        else return new NBTTagCompound();
    }

    @Override
    public boolean isAdvanced(ItemStack lootBag) {

        return hasLootBagTag(lootBag) && getLootBagTag(lootBag).func_74764_b(TAG_ADVANCED);
    }

    @Override
    public void makeAdvanced(ItemStack lootBag) {

        // Without a loot-bag tag the advanced data would land in a detached compound, so nothing
        // is done.
        if(hasLootBagTag(lootBag)) {

            NBTTagCompound advancedTag = new NBTTagCompound();
            advancedTag.func_74757_a(TAG_LOOT_GENERATED, false);
            advancedTag.func_74782_a(TAG_INVENTORY, new ItemStackHandler(27).serializeNBT());

            // Replaces any earlier advanced tag, which clears previously generated loot and resets
            // the generated flag to false.
            getLootBagTag(lootBag).func_74782_a(TAG_ADVANCED, advancedTag);
        }
    }

    @Override
    public String getLootBagDisplayName(ItemStack lootBag) {

        String name = LangUtils.translate(lootBag.func_77977_a() + ".name");
        LootBagVariant variant = getVariantFromStack(lootBag);

        // The result is the variant's uppercase name, a space, and then the translation of the
        // stack's key with ".name" appended.
        return variant.getUppercaseName() + " " + name;
    }

    @Override
    public ItemStack getStackFromVariant(LootBagVariant lootBagVariant, boolean advanced) {

        ItemStack bag = new ItemStack(ItemRegistry.itemLootBag);
        initializeLootBag(bag, lootBagVariant);

        if(advanced) {

            // If the variant has no advanced form, a plain bag is returned even though an advanced
            // one was asked for.
            if(lootBagVariant.hasAdvancedVariant())
                makeAdvanced(bag);
        }

        return bag;
    }

    @Override
    public LootBagVariant getVariantFromStack(ItemStack lootBag) {

        if(hasLootBagTag(lootBag)) {

            // A bag without the tag gets the EMPTY variant instead of a registry lookup.
            return LootBagRegistry.instance().getFromRegistryName(getLootBagTag(lootBag).func_74779_i(TAG_BAG_NAME));
        }

        return LootBagVariants.EMPTY;
    }

    /** This only checks if the loot is generated for advanced loot bags! */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean hasLootGenerated(ItemStack lootBag) {

        // The flag is read only after isAdvanced succeeds, so a bag without advanced data always
        // reports false.
        return isAdvanced(lootBag)
                && getLootBagTag(lootBag).func_74775_l(TAG_ADVANCED).func_74767_n(TAG_LOOT_GENERATED);
    }

    public void setLootGenerated(ItemStack lootBag) {

        if(isAdvanced(lootBag))
            getLootBagTag(lootBag).func_74775_l(TAG_ADVANCED).func_74757_a(TAG_LOOT_GENERATED, true);
    }

    public void writeInventoryToBag(ItemStack lootBag, ItemStackHandler inventory) {

        if(isAdvanced(lootBag))
            getLootBagTag(lootBag).func_74775_l(TAG_ADVANCED).func_74782_a(TAG_INVENTORY, inventory.serializeNBT());
    }

    /**
     * Each call returns a new 27-slot handler rebuilt from the stored tag, so changes persist only
     * after they are passed to writeInventoryToBag; non-advanced bags give null.
     */
    public ItemStackHandler getInventoryFromBag(ItemStack lootBag) {

        if(isAdvanced(lootBag)) {

            ItemStackHandler inventory = new ItemStackHandler(27);
            inventory.deserializeNBT(getLootBagTag(lootBag).func_74775_l(TAG_ADVANCED).func_74775_l(TAG_INVENTORY));

            return inventory;
        }
        else return null;
    }

    public boolean hasEmptyInventory(ItemStack lootBag) {

        // A null inventory, meaning a bag that is not advanced, falls through to true.
        ItemStackHandler inventory = getInventoryFromBag(lootBag);

        if(inventory != null) {

            // Empty slots are recognised by reference to the shared empty stack instance.
            for(int i = 0; i < inventory.getSlots(); i++) {

                if(inventory.getStackInSlot(i) != ItemStack.field_190927_a)
                    return false;
            }
        }

        return true;
    }

    @Override
    public int getTakenItems(ItemStack lootBag) {

        if(hasLootBagTag(lootBag)) {

            return getLootBagTag(lootBag).func_74762_e(TAG_TAKEN_ITEMS);
        }
        else return -1;
    }

    @Override
    public void incrementTakenItems(ItemStack lootBag, int amount) {

        if(hasLootBagTag(lootBag)) {

            // Reads the current count and writes back the sum, so a negative amount lowers it;
            // nothing happens without the tag.
            getLootBagTag(lootBag).func_74768_a(TAG_TAKEN_ITEMS, getLootBagTag(lootBag).func_74762_e(TAG_TAKEN_ITEMS) + amount);
        }
    }

    public boolean canTakeMoreLoot(ItemStack lootBag) {

        // Advanced bags can give loot while any slot is filled; plain bags need the tag and fewer
        // than MAX_ITEMS taken, e.g. 2 taken gives true and 3 gives false.
        return isAdvanced(lootBag) ? !hasEmptyInventory(lootBag) : hasLootBagTag(lootBag) && getTakenItems(lootBag) < MAX_ITEMS;
    }

    public ItemStack getRandomSingleLootItem(ItemStack lootBag, WorldServer world, @Nullable Random random, @Nullable EntityPlayer player) {

        if(hasLootBagTag(lootBag)) {

            List<ResourceLocation> lootTables = getVariantFromStack(lootBag).getLootTableLocations();

            if(!lootTables.isEmpty()) {

                random = random == null ? world.field_73012_v : random;

                // Picks one of the variant's tables uniformly, e.g. with two tables nextInt(2)
                // chooses index 0 or 1.
                LootTable lootTable = world.func_184146_ak().func_186521_a(lootTables.get(random.nextInt(lootTables.size())));
                LootContext.Builder builder = new LootContext.Builder(world);

                // When a player is given, a value from that player is passed to the context
                // builder before the loot is rolled.
                if(player != null)
                    builder.func_186469_a(player.func_184817_da());

                List<ItemStack> loot = lootTable.func_186462_a(random, builder.func_186471_a());

                // One stack is picked at random from the rolled list; an empty list, no tables or
                // no tag all end with the empty stack below.
                if(!loot.isEmpty())
                    return loot.get(random.nextInt(loot.size()));
            }
        }

        return ItemStack.field_190927_a;
    }

    public void fillLootBagInventory(ItemStack lootBag, WorldServer world, @Nullable Random random, @Nullable EntityPlayer player) {

        // Once the generated flag is set, loot is not rolled again. Both writes below check
        // isAdvanced, so results are stored only for advanced bags.
        if(!hasLootGenerated(lootBag)) {

            List<ResourceLocation> lootTables = getVariantFromStack(lootBag).getLootTableLocations();

            if(!lootTables.isEmpty()) {

                random = random == null ? world.field_73012_v : random;
                LootTable lootTable = world.func_184146_ak().func_186521_a(lootTables.get(random.nextInt(lootTables.size())));
                LootContext.Builder builder = new LootContext.Builder(world);

                if(player != null)
                    builder.func_186469_a(player.func_184817_da());

                // Loot is rolled into a temporary 27-slot inventory, matching the handler size
                // that getInventoryFromBag rebuilds.
                InventoryBasic basicInv = new InventoryBasic("", false, 27);
                lootTable.func_186460_a(basicInv, random, builder.func_186471_a());

                // Slots are copied into an array and then into a NonNullList, because that is the
                // form the ItemStackHandler constructor below takes.
                ItemStack[] loot = new ItemStack[basicInv.func_70302_i_()];

                for (int i = 0; i < basicInv.func_70302_i_(); i++) {

                    loot[i] = basicInv.func_70301_a(i);
                }

                NonNullList<ItemStack> lootList = NonNullList.func_191196_a();
                Collections.addAll(lootList, loot);

                writeInventoryToBag(lootBag, new ItemStackHandler(lootList));

                // Set after the inventory is written, so a later call does not roll this bag
                // again.
                setLootGenerated(lootBag);
            }
        }

    }

    public static LootBagHelper instance() {

        if(INSTANCE == null)
            INSTANCE = new LootBagHelper();

        return INSTANCE;
    }
}
