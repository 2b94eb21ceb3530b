// Compile-only stand-in for Minecraft's ToggleKeyMapping.
package net.minecraft.client;

public class ToggleKeyMapping {
}
