/*
 * Builds a settings screen with two client-side visual toggles kept in
 * FabulousFurnishedClientConfig and two world-level energy toggles that go through the server. The
 * visual toggles flip the config at once and relabel their own button. The energy toggles only
 * send a payload carrying the inverse of the cached value. Their labels and active state are
 * re-derived from WorldSettingsCache by refreshWorldButtons at the end of init and on every tick,
 * so a server reply that updates the cache shows up on the next tick. Closing returns to the
 * parent screen.
 */
package com.quavemex.client.screen;

import com.quavemex.client.WorldSettingsCache;
import com.quavemex.config.FabulousFurnishedClientConfig;
import com.quavemex.network.ConfigPackets;
import com.quavemex.platform.Services;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class FabulousFurnishedSettingsScreen extends class_437 {
    private final class_437 parent;
    private class_4185 energyButton;
    private class_4185 infiniteEnergyButton;

    public FabulousFurnishedSettingsScreen(class_437 parent) {
        super(class_2561.method_43471("screen.fabulous-furnished.settings.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Width is capped at 320 with at least 20 px of margin per side, e.g. a 300 px screen
        // gives width 260 and left 20.
        int width = Math.min(320, this.field_22789 - 40);
        int left = (this.field_22789 - width) / 2;
        // Rows start 48 px above the vertical centre and are 28 px apart, with a larger 40 px gap
        // before Done.
        int y = this.field_22790 / 2 - 48;
        FabulousFurnishedClientConfig config = FabulousFurnishedClientConfig.get();

        // Flips the config value and then rebuilds the label from the new value, so the label
        // always matches what was stored.
        this.method_37063(class_4185.method_46430(visualOption("screen.fabulous-furnished.settings.lamp_swing", config.lampSwingPhysics()), button -> {
            config.setLampSwingPhysics(!config.lampSwingPhysics());
            button.method_25355(visualOption("screen.fabulous-furnished.settings.lamp_swing", config.lampSwingPhysics()));
        }).method_46434(left, y, width, 20).method_46431());

        this.method_37063(class_4185.method_46430(visualOption("screen.fabulous-furnished.settings.lantern_glow", config.lanternGlowVfx()), button -> {
            config.setLanternGlowVfx(!config.lanternGlowVfx());
            button.method_25355(visualOption("screen.fabulous-furnished.settings.lantern_glow", config.lanternGlowVfx()));
        }).method_46434(left, y + 28, width, 20).method_46431());

        // Nothing changes locally here: the inverted cached value goes to the server, and the
        // label only changes once the cache does and the next tick refresh runs.
        this.energyButton = this.method_37063(class_4185.method_46430(energyOption(), button ->
                Services.NETWORK.sendToServer(new ConfigPackets.UpdateEnergySystemPayload(!WorldSettingsCache.energySystemEnabled()))
        ).method_46434(left, y + 56, width, 20).method_46431());

        this.infiniteEnergyButton = this.method_37063(class_4185.method_46430(infiniteEnergyOption(), button ->
                Services.NETWORK.sendToServer(new ConfigPackets.UpdateInfiniteEnergyPayload(!WorldSettingsCache.infiniteEnergy()))
        ).method_46434(left, y + 84, width, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), button ->
                this.method_25419()
        ).method_46434(left, y + 124, width, 20).method_46431());

        // Applies the cached state right away so the first frame does not show default labels or
        // wrongly active buttons.
        this.refreshWorldButtons();
        // The settings request is skipped when method_1562() returns null; in that case the
        // buttons keep whatever the cache already holds.
        if (class_310.method_1551().method_1562() != null) {
            Services.NETWORK.sendToServer(new ConfigPackets.RequestWorldSettingsPayload());
        }
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // This per-tick refresh is the only path by which later cache changes reach the two world
        // buttons.
        this.refreshWorldButtons();
    }

    @Override
    public void method_25419() {
        // Switches straight back to the screen that opened this one, passed in through the
        // constructor.
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Title sits 94 px and the yellow restart notice 74 px above centre, both clear of the
        // first row at 48 px above.
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 94, 0xFFFFFF);
        graphics.method_27534(this.field_22793,
                class_2561.method_43471("screen.fabulous-furnished.settings.restart_notice").method_27692(class_124.field_1054),
                this.field_22789 / 2, this.field_22790 / 2 - 74, 0xFFFF55);
    }

    /**
     * Produces "label: state", with the state part coloured by stateText.
     */
    private class_2561 visualOption(String key, boolean enabled) {
        return class_2561.method_43471(key).method_27693(": ").method_10852(stateText(enabled));
    }

    private class_2561 energyOption() {
        return class_2561.method_43471("screen.fabulous-furnished.settings.energy_system")
                .method_27693(": ")
                .method_10852(stateText(WorldSettingsCache.energySystemEnabled()));
    }

    private class_2561 infiniteEnergyOption() {
        return class_2561.method_43471("screen.fabulous-furnished.settings.infinite_energy")
                .method_27693(": ")
                .method_10852(stateText(WorldSettingsCache.infiniteEnergy()));
    }

    private class_2561 stateText(boolean enabled) {
        return class_2561.method_43471(enabled ? "screen.fabulous-furnished.settings.on" : "screen.fabulous-furnished.settings.off")
                .method_27692(enabled ? class_124.field_1060 : class_124.field_1061);
    }

    private void refreshWorldButtons() {
        // Guards against a call before method_25426 has assigned both fields.
        if (this.energyButton == null || this.infiniteEnergyButton == null) {
            return;
        }
        // Only clickable once settings have been received and the cache says this player may
        // configure energy.
        this.energyButton.field_22763 = WorldSettingsCache.received() && WorldSettingsCache.canConfigureEnergy();
        this.energyButton.method_25355(this.energyOption());
        // Also needs the energy system on, so the infinite toggle is inactive while the system is
        // off.
        this.infiniteEnergyButton.field_22763 = WorldSettingsCache.received()
                && WorldSettingsCache.canConfigureEnergy()
                && WorldSettingsCache.energySystemEnabled();
        this.infiniteEnergyButton.method_25355(this.infiniteEnergyOption());
    }
}
