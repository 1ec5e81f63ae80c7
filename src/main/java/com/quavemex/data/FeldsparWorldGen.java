/*
 * Declares the same two keys as FeldsparLevelGen: fabulous-furnished:feldspar_ore under
 * class_7924.field_41239 and under class_7924.field_41245. Its initialize has an empty body, so
 * calling it only loads the class, which builds both keys.
 */
package com.quavemex.data;

import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public class FeldsparWorldGen {

    public static final class_5321<class_2975<?, ?>> FELDSPAR_ORE_CONFIGURED =
            class_5321.method_29179(
                    class_7924.field_41239,
                    class_2960.method_60655("fabulous-furnished", "feldspar_ore")
            );

    public static final class_5321<class_6796> FELDSPAR_ORE_PLACED =
            class_5321.method_29179(
                    class_7924.field_41245,
                    class_2960.method_60655("fabulous-furnished", "feldspar_ore")
            );

    public static void initialize() {
    }
}
