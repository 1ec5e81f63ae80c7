/*
 * Defines a block with one FACING state property that is set on placement and that opens a
 * CarpentryTableMenu when used. The constructor gives the default state a FACING value.
 * method_9515 adds the property to the state builder, and method_9605 chooses its value when the
 * block is placed. On use, one side returns early. The other side passes the player an anonymous
 * class_3908 that supplies a title key and builds the menu for the clicked world and position.
 */
package com.quavemex.block;

import com.quavemex.block.entity.CarpentryTableMenu;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class CarpentryTableBlock extends class_2248 {

    /**
     * The constructor and method_9605 both set this property, so they rely on method_9515 having
     * added it to the builder.
     */
    public static final class_2753 FACING = class_2383.field_11177;

    public CarpentryTableBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Stores the method_10153 of the direction from ctx.method_8042(), not that direction
        // itself.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // When world.method_8608() holds, this returns field_5812 without opening anything. The menu is
        // opened only from the other side.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        // Open the Carpentry Table menu directly
        player.method_17355(new class_3908() {
            @Override
            public class_2561 method_5476() {
                return class_2561.method_43471("block.fabulous-furnished.carpentry_table");
            }

            @Override
            public class_1703 method_17357(int id, class_1661 inv, class_1657 p) {
                // class_3914.method_17392 binds the menu to this world and pos, so it refers
                // back to the table that was clicked.
                return new CarpentryTableMenu(id, inv, class_3914.method_17392(world, pos));
            }
        });

        // This is returned only after the menu request has been made, which sets it apart from the
        // early field_5812 return.
        return class_1269.field_21466;
    }
}
