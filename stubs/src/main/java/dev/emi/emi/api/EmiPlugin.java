package dev.emi.emi.api;

/** Stand-in for EMI's EmiPlugin, written from the mod's callers. */
public interface EmiPlugin {
    void register(EmiRegistry registry);
}
