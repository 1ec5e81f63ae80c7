/*
 * Knife type that passes its tier, such as a KnifeTier constant, and its properties straight to
 * its parent, with no behaviour of its own.
 */
package com.quavemex.item;

import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1832;

public class KnifeItem extends class_1829 {
    public KnifeItem(class_1832 tier, class_1792.class_1793 properties) {
        super(tier, properties);
    }
}
