/*
 * Tests the mod's settings screen, opened as Mod Menu opens it, against two stores. The client
 * options live in a JSON file that is rewritten with defaults when it is broken or missing. The
 * world energy settings are requested when the screen opens and changed through the server.
 * Helpers open the screen and return its five buttons in order, click one pixel inside a button's
 * corner, and parse the file fresh on every read. The test's changes to the file, the player's
 * permission level and the world settings are undone in finally.
 */
package com.quavemex.client.screen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavemex.FabulousFurnished;
import com.quavemex.config.FabulousFurnishedClientConfig;
import com.quavemex.data.EnergyWorldSettings;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.client.ModMenuHost;

/** The settings screen from Mod Menu flips the client options and sends the world settings. */
class SettingsScreenTest {
    /**
     * This path is relative, so it resolves against the working directory. The test deletes the
     * file at the end, which returns the options to their defaults.
     */
    private static final Path FILE = Path.of("config", "fabulous-furnished-client.json");
    /**
     * A button in its off state has a label ending with this key, because text comes back
     * untranslated.
     */
    private static final String OFF = "screen.fabulous-furnished.settings.off";

    private static JsonObject file() throws Exception {
        // The file is read and parsed on every call, so each assertion sees what is on disk at
        // that moment.
        return JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
    }

    /** Opens the mod's config screen as Mod Menu does and returns its buttons (lamp, lantern, energy, infinite, done). */
    private static List<class_4185> open(class_437 parent) {
        // The test fails here unless the factory returns the mod's own settings screen.
        class_437 screen = ModMenuHost.createConfigScreen(FabulousFurnished.MOD_ID, parent);
        assertInstanceOf(FabulousFurnishedSettingsScreen.class, screen);
        Launcher.client.method_1507(screen);
        Launcher.client.method_1574(); // the settings reply is shown from the next tick
        // Every child is cast to a button, so any other kind of child would fail the cast. The
        // order is the one the comment above lists.
        return screen.method_25396().stream().map(class_4185.class::cast).toList();
    }

    private static void click(class_4185 button) {
        // The click goes to whichever screen is current, 1 px inside the button's top-left corner,
        // so it lands inside the button.
        Launcher.client.field_1755.method_25402(button.method_46426() + 1, button.method_46427() + 1, 0);
    }

    @Test
    void settingsScreenFlipsClientOptionsAndSendsWorldSettings() throws Exception {
        Launcher.start();
        class_310 client = Launcher.client;
        EnergyWorldSettings world = EnergyWorldSettings.get(Launcher.overworld);
        // The original level is kept so finally can restore it.
        int level = Launcher.player.permissionLevel;
        try {
            // A broken or missing file is rewritten with the defaults.
            Files.createDirectories(FILE.getParent());
            // After this unparseable content is reloaded, both options read back as true from the
            // rewritten file.
            Files.writeString(FILE, "{ broken");
            FabulousFurnishedClientConfig.reload();
            assertTrue(file().get("lampSwingPhysics").getAsBoolean() && file().get("lanternGlowVfx").getAsBoolean());
            Files.delete(FILE);
            FabulousFurnishedClientConfig.reload();
            // Reloading with no file must create it.
            assertTrue(Files.exists(FILE));

            // An empty parent screen lets the test check, at the end, that Done returns to it.
            class_437 parent = new class_437(class_2561.method_43470("Mods")) { };
            client.method_1507(parent);
            // At level 0 the world buttons are expected to be inactive.
            Launcher.player.permissionLevel = 0;
            List<class_4185> b = open(parent);
            click(b.get(0));
            // A single click flips the lamp option in three places: in memory, in the file and on
            // the button label.
            assertFalse(FabulousFurnishedClientConfig.get().lampSwingPhysics());
            assertFalse(file().get("lampSwingPhysics").getAsBoolean());
            assertTrue(b.get(0).method_25369().getString().endsWith(OFF));
            click(b.get(1));
            assertFalse(file().get("lanternGlowVfx").getAsBoolean());
            // The world settings arrived (the request went out on init): without level 2 the world buttons stay inactive.
            assertFalse(b.get(2).field_22763 || b.get(3).field_22763);
            // Clicking an inactive button changes nothing, so energy stays enabled.
            click(b.get(2));
            assertTrue(world.isEnergySystemEnabled());

            Launcher.player.permissionLevel = 2;
            b = open(parent);
            assertTrue(b.get(2).field_22763 && b.get(3).field_22763);
            // The reopened screen still shows the lamp as off, read back from the file.
            assertTrue(b.get(0).method_25369().getString().endsWith(OFF));
            click(b.get(2));
            assertFalse(world.isEnergySystemEnabled());
            // Only after a client tick do the labels show the new world state. While energy is
            // off, the infinite button is inactive.
            client.method_1574();
            assertTrue(b.get(2).method_25369().getString().endsWith(OFF));
            assertFalse(b.get(3).field_22763);
            // Energy is turned back on and the client ticks before infinite is clicked, since the
            // infinite button is inactive while energy is off.
            click(b.get(2));
            client.method_1574();
            click(b.get(3));
            assertTrue(world.isEnergySystemEnabled() && world.isInfiniteEnergy());
            click(b.get(3));
            client.method_1574();
            // Turning infinite off leaves its button active, because energy is still on.
            assertTrue(b.get(3).method_25369().getString().endsWith(OFF) && b.get(3).field_22763);
            assertFalse(world.isInfiniteEnergy());
            // The fifth button, Done, must restore the parent screen.
            click(b.get(4));
            assertSame(parent, client.field_1755);
        } finally {
            client.method_1507(null);
            Launcher.player.permissionLevel = level;
            world.setEnergySystemEnabled(true);
            world.setInfiniteEnergy(false);
            Files.deleteIfExists(FILE); // the client options back to their defaults
            FabulousFurnishedClientConfig.reload();
        }
    }
}
