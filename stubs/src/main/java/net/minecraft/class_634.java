package net.minecraft;

/** Stand-in for Minecraft's ClientPlayNetworkHandler, written from the mod's callers: the client has one while connected. */
public class class_634 {
}
