/*
 * Holds four class_8813 constants, each built by grower from one path in the fabulous-furnished
 * namespace. The path is both the grower's name and the id of a class_5321 key under
 * class_7924.field_41239. That key fills the second Optional slot, and the first and third are
 * left empty.
 */
package com.quavemex.block;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8813;

public final class FFTreeGrowers {
    private FFTreeGrowers() {}

    public static final class_8813 RED_MAPLE = grower("maple_red_fancy");
    public static final class_8813 ORANGE_MAPLE = grower("maple_orange_fancy");
    public static final class_8813 YELLOW_MAPLE = grower("maple_yellow_fancy");
    public static final class_8813 SPICEWOOD = grower("spicewood_redwood_sapling");

    private static class_8813 grower(String path) {
        // Only builds the key; nothing here checks that the path names an existing entry.
        class_5321<class_2975<?, ?>> key = class_5321.method_29179(class_7924.field_41239,
                class_2960.method_60655("fabulous-furnished", path));
        return new class_8813(path, Optional.empty(), Optional.of(key), Optional.empty());
    }
}
