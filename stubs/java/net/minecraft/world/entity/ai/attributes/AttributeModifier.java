// Stand-in for Minecraft 1.20.1 (stubs/): a change to an attribute, known by its UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    public enum Operation { ADDITION }

    /** getAmount */
    public double m_22218_() {
        return amount;
    }
}
