package net.minecraft;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/** Stand-in for Minecraft's ScreenHandlerContext (the world and position a menu belongs to). */
public interface class_3914 {
    /** EMPTY: bound to no world; get answers empty and run does nothing. */
    class_3914 field_17304 = new class_3914() {
        @Override
        public <T> Optional<T> method_17396(BiFunction<class_1937, class_2338, T> getter) {
            return Optional.empty();
        }
    };

    /** create(world, pos). */
    static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914() {
            @Override
            public <T> Optional<T> method_17396(BiFunction<class_1937, class_2338, T> getter) {
                return Optional.ofNullable(getter.apply(world, pos));
            }
        };
    }

    /** get(getter). */
    <T> Optional<T> method_17396(BiFunction<class_1937, class_2338, T> getter);

    /** get(getter, defaultValue). */
    default <T> T method_17395(BiFunction<class_1937, class_2338, T> getter, T defaultValue) {
        return method_17396(getter).orElse(defaultValue);
    }

    /** run(function). */
    default void method_17393(BiConsumer<class_1937, class_2338> function) {
        method_17396((world, pos) -> {
            function.accept(world, pos);
            return null;
        });
    }
}
