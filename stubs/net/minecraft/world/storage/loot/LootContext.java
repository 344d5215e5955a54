// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.LootContext): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot;

import net.minecraft.world.WorldServer;

/** What a loot roll may depend on: the luck of whoever opens it. */
public class LootContext {
    private final float luck;

    public LootContext(float luck) {
        this.luck = luck;
    }

    public float func_186491_f() {
        return luck;
    }

    public static class Builder {
        private float luck;

        public Builder(WorldServer world) {
        }

        public Builder func_186469_a(float luck) {
            this.luck = luck;
            return this;
        }

        public LootContext func_186471_a() {
            return new LootContext(luck);
        }
    }
}
