// Stand-in for Minecraft 1.11.2 (net.minecraft.world.storage.loot.functions.LootFunction): plain state for the mod's code, not the game.
package net.minecraft.world.storage.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;

/** Changes a generated stack; applied only when all its conditions hold. */
public abstract class LootFunction {
    private final LootCondition[] conditions;

    protected LootFunction(LootCondition[] conditions) {
        this.conditions = conditions;
    }

    public abstract ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context);

    public LootCondition[] func_186554_a() {
        return conditions;
    }

    /** Reads and writes one kind of function in loot table JSON, under its name. */
    public abstract static class Serializer<T extends LootFunction> {
        private final ResourceLocation name;
        private final Class<T> functionClass;

        protected Serializer(ResourceLocation name, Class<T> functionClass) {
            this.name = name;
            this.functionClass = functionClass;
        }

        public ResourceLocation func_186529_a() {
            return name;
        }

        public Class<T> func_186531_b() {
            return functionClass;
        }

        public abstract void func_186532_a(JsonObject object, T function, JsonSerializationContext context);

        public abstract T func_186530_b(JsonObject object, JsonDeserializationContext context, LootCondition[] conditions);
    }
}
