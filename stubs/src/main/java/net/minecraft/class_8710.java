package net.minecraft;

/** Stand-in for Minecraft's CustomPayload, written from the mod's callers. */
public interface class_8710 {

    /** getId: the payload's type id. */
    class_9154<? extends class_8710> method_56479();

    /** Stand-in for CustomPayload.Id: the payload type's identifier. */
    public record class_9154<T extends class_8710>(class_2960 comp_2242) {
        @Override
        public String toString() {
            return comp_2242.toString();
        }
    }
}
