// Stand-in for Minecraft's KeyInput: a pressed key's GLFW code.
package net.minecraft;

public record class_11908(int key) {}
