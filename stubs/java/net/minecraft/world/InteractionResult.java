// Stand-in for Minecraft 1.20.1 (stubs/): how a use went.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
