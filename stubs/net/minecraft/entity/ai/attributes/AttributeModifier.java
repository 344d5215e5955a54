// Stand-in for Minecraft 1.11.2 (net.minecraft.entity.ai.attributes.AttributeModifier): plain state for the mod's code, not the game.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    /**
     * Unlike the game, this stub does not check that the name is non-empty or that the operation
     * is 0 to 2.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() {
        return id;
    }

    public double func_111164_d() {
        return amount;
    }

    @Override
    public String toString() {
        return "AttributeModifier{" + name + ", " + amount + ", op " + operation + ", " + id + "}";
    }
}
