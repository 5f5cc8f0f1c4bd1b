// Stand-in for Minecraft 1.20.1 (stubs/): an attribute type.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
