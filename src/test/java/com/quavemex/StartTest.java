/*
 * Runs the main entry point through the Launcher and pins what it registered: the number of
 * mod-namespace entries in each registry, a block item under the block's own id, the payload
 * codecs and server receivers, the creative tab's contents and the ff command. Most checks are
 * exact counts, so adding or removing content means updating them.
 */
package com.quavemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.ModBlocks;
import com.quavemex.item.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The main entry point, started as the launcher starts it, registers the mod's content. */
class StartTest {
    /**
     * Counts only ids in the mod's namespace, so vanilla entries never affect the totals.
     */
    private static long fromMod(Iterable<class_2960> ids) {
        long n = 0;
        for (class_2960 id : ids) {
            if (id.method_12836().equals(FabulousFurnished.MOD_ID)) {
                n++;
            }
        }
        return n;
    }

    @Test
    void mainStartRegistersEverything() {
        Launcher.start();
        assertEquals(727, fromMod(class_7923.field_41175.method_10235()));
        // The smooth planks block has a block item, and the item registry returns that same item
        // under the block's path.
        assertInstanceOf(class_1747.class, ModBlocks.SMOOTH_PLANKS_OAK.method_8389());
        assertEquals(ModBlocks.SMOOTH_PLANKS_OAK.method_8389(),
                class_7923.field_41178.method_10223(class_2960.method_60655(FabulousFurnished.MOD_ID, "smooth_planks_oak")));
        assertEquals(5, ModItems.KNIVES.size());
        assertEquals(ModBlocks.CHISEL, class_7923.field_41178.method_10223(class_2960.method_60655(FabulousFurnished.MOD_ID, "chisel")));
        assertEquals(16, ModItems.COLOR_TO_BRUSH.size());
        assertEquals(53, fromMod(class_7923.field_41180.method_10235()));
        assertEquals(6, fromMod(class_7923.field_41172.method_10235()));
        assertEquals(19, fromMod(class_7923.field_41181.method_10235()));
        assertEquals(3, fromMod(class_7923.field_41187.method_10235()));
        assertEquals(1, fromMod(class_7923.field_41188.method_10235()));
        assertEquals(1, fromMod(class_7923.field_41189.method_10235()));
        assertEquals(1, fromMod(class_7923.field_41177.method_10235()));
        assertEquals(3, fromMod(class_7923.field_41144.method_10235()));
        // Codecs from both directions are added together, so moving a payload from one direction
        // to the other keeps the total.
        assertEquals(10, PayloadTypeRegistry.playC2S().codecs().size() + PayloadTypeRegistry.playS2C().codecs().size());
        assertEquals(8, ServerPlayNetworking.receivers().size());
        class_1761 tab = class_7923.field_44687.method_10223(FabulousFurnished.FF_TAB_KEY.method_29177());
        // The tab's entries are filled with a display context before its stacks can be counted.
        tab.method_47306(new class_1761.class_8128(false, Launcher.server.method_30611()));
        assertTrue(tab.method_47313().size() > 700);
        // A top-level ff command node must exist in the server's command dispatcher.
        assertTrue(Launcher.server.method_3734().method_9235().getRoot().getChildren().stream().anyMatch(n -> n.getName().equals("ff")));
    }
}
