// Stand-in for Minecraft 1.11.2 (net.minecraft.inventory.Container): plain state for the mod's code, not the game.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** Slots over inventories, with the clicks a player makes in an open screen. */
public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        // Only appends the slot here; the game's Container also sets the slot's slotNumber to its
        // index in this list and adds an empty entry to its list of last-sent stacks.
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** Called every server tick while open; there are no listeners to sync here. */
    public void func_75142_b() {
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // Always empty in this stub, so a QUICK_MOVE click moves nothing unless a subclass
        // overrides this method; the game's Container returns the clicked slot's current stack.
        return ItemStack.field_190927_a;
    }

    /** Closing drops what the player carries on the cursor. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (!inv.func_70445_o().func_190926_b()) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }

    static boolean sameKind(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77960_j() == b.func_77960_j() && ItemStack.func_77970_a(a, b);
    }

    /**
     * A click on a slot (-999 = outside the screen): PICKUP (dragType 0 left, 1 right), QUICK_MOVE
     * (shift), SWAP (with hotbar slot dragType), CLONE (creative), THROW (dragType 1 = whole stack).
     * Drag painting (QUICK_CRAFT) and PICKUP_ALL are not played here.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType type, EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        if (type == ClickType.PICKUP && slotId == -999) {
            ItemStack cursor = inv.func_70445_o();
            if (!cursor.func_190926_b())
                player.func_71019_a(dragType == 0 ? cursor : cursor.func_77979_a(1), true);
            if (dragType == 0 || cursor.func_190926_b())
                inv.func_70437_b(ItemStack.field_190927_a);
            return result;
        }
        if (slotId < 0 || slotId >= field_75151_b.size())
            return result;
        Slot slot = func_75139_a(slotId);
        ItemStack slotStack = slot.func_75211_c();
        if (type == ClickType.QUICK_MOVE && (dragType == 0 || dragType == 1)) {
            if (!slot.func_82869_a(player))
                return result;
            for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && slot.func_75216_d()
                    && slot.func_75211_c().func_77973_b() == moved.func_77973_b()
                    && slot.func_75211_c().func_77960_j() == moved.func_77960_j(); moved = func_82846_b(player, slotId))
                result = moved.func_77946_l();
            return result;
        }
        if (type == ClickType.PICKUP && (dragType == 0 || dragType == 1)) {
            ItemStack cursor = inv.func_70445_o();
            if (!slotStack.func_190926_b())
                result = slotStack.func_77946_l();
            if (slotStack.func_190926_b()) {
                if (!cursor.func_190926_b() && slot.func_75214_a(cursor)) {
                    int n = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor));
                    slot.func_75215_d(cursor.func_77979_a(n));
                    if (cursor.func_190926_b())
                        inv.func_70437_b(ItemStack.field_190927_a);
                }
            } else if (slot.func_82869_a(player)) {
                if (cursor.func_190926_b()) {
                    int n = dragType == 0 ? slotStack.func_190916_E() : (slotStack.func_190916_E() + 1) / 2;
                    ItemStack taken = slot.func_75209_a(n);
                    inv.func_70437_b(taken);
                    if (!slot.func_75216_d())
                        slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, taken);
                } else if (slot.func_75214_a(cursor)) {
                    if (sameKind(slotStack, cursor)) {
                        int room = Math.min(slot.func_178170_b(cursor), cursor.func_77976_d()) - slotStack.func_190916_E();
                        int n = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, room);
                        if (n > 0) {
                            cursor.func_190918_g(n);
                            slotStack.func_190920_e(slotStack.func_190916_E() + n);
                            if (cursor.func_190926_b())
                                inv.func_70437_b(ItemStack.field_190927_a);
                        }
                    } else if (cursor.func_190916_E() <= slot.func_178170_b(cursor)) {
                        slot.func_75215_d(cursor);
                        inv.func_70437_b(slotStack);
                    }
                } else if (sameKind(slotStack, cursor) && cursor.func_77976_d() > 1
                        && slotStack.func_190916_E() + cursor.func_190916_E() <= cursor.func_77976_d()) {
                    ItemStack taken = slot.func_75209_a(slotStack.func_190916_E());
                    cursor.func_190920_e(cursor.func_190916_E() + taken.func_190916_E());
                    if (!slot.func_75216_d())
                        slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inv.func_70445_o());
                }
            }
            slot.func_75218_e();
        } else if (type == ClickType.SWAP && dragType >= 0 && dragType < 9) {
            ItemStack hotbar = inv.func_70301_a(dragType);
            if (hotbar.func_190926_b() && !slotStack.func_190926_b()) {
                if (slot.func_82869_a(player)) {
                    inv.func_70299_a(dragType, slot.func_75209_a(slotStack.func_190916_E()));
                    slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inv.func_70301_a(dragType));
                }
            } else if (!hotbar.func_190926_b() && slot.func_75214_a(hotbar) && (slotStack.func_190926_b() || slot.func_82869_a(player))) {
                int limit = slot.func_178170_b(hotbar);
                ItemStack old = slotStack.func_190926_b() ? slotStack : slot.func_75209_a(slotStack.func_190916_E());
                if (hotbar.func_190916_E() > limit) {
                    slot.func_75215_d(hotbar.func_77979_a(limit));
                    if (!old.func_190926_b() && !inv.func_70441_a(old))
                        player.func_71019_a(old, true);
                } else {
                    slot.func_75215_d(hotbar);
                    inv.func_70299_a(dragType, old.func_190926_b() ? ItemStack.field_190927_a : old);
                }
                if (!old.func_190926_b())
                    slot.func_190901_a(player, old);
            }
        } else if (type == ClickType.CLONE && player.field_71075_bZ.field_75098_d && inv.func_70445_o().func_190926_b()
                && !slotStack.func_190926_b()) {
            ItemStack copy = slotStack.func_77946_l();
            copy.func_190920_e(copy.func_77976_d());
            inv.func_70437_b(copy);
        } else if (type == ClickType.THROW && inv.func_70445_o().func_190926_b() && !slotStack.func_190926_b()
                && slot.func_82869_a(player)) {
            ItemStack thrown = slot.func_75209_a(dragType == 0 ? 1 : slotStack.func_190916_E());
            slot.func_190901_a(player, thrown);
            player.func_71019_a(thrown, true);
        }
        return result;
    }

    /**
     * Moves the stack into slots start..end-1 (backwards if reverse): first onto stacks of the same
     * kind, then into the first empty slot that accepts it. True if anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (!stack.func_190926_b() && stack.func_77976_d() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.func_190926_b() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack here = slot.func_75211_c();
                if (!here.func_190926_b() && sameKind(here, stack)) {
                    int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int n = Math.min(stack.func_190916_E(), max - here.func_190916_E());
                    if (n > 0) {
                        stack.func_190918_g(n);
                        here.func_190920_e(here.func_190916_E() + n);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.func_190926_b()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                if (!slot.func_75216_d() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_178170_b(stack))));
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
