/*
 * Drives a two-click wrench workflow that links energy sources to targets. A first server-side
 * click on a generator, switch or outlet stores a Selection for that player in static maps shared
 * by every wrench, together with an expiry tick and the dimension. The next click by the same
 * player checks expiry and dimension. It then validates the clicked block against rules for the
 * selected source type and, if they pass, records a Connection in EnergyConnectionsData. Every
 * path that handles that second click removes the pending selection, and each outcome is reported
 * to the player as a translated message.
 */
package com.quavemex.item;

import com.quavemex.block.GeneratorBlock;
import com.quavemex.block.ModernSwitchBlock;
import com.quavemex.block.OutletBlock;
import com.quavemex.block.WoodenLampBlock;
import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.energy.EnergyTargets;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5251;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class WrenchItem extends class_1792 {

    /**
     * Selections last this many game ticks. One made at game time 1000 gets expireTime 1600, is
     * still usable by a click at 1600, and is rejected at 1601.
     */
    private static final int SELECT_TIMEOUT_TICKS = 600;
    /**
     * Pending selections keyed by player UUID and shared by all wrench instances, so a player
     * holds at most one at a time. A new one can only start when none is stored for that player.
     */
    private static final Map<UUID, Selection> selections = new HashMap<>();
    /**
     * Dimension in which each player's pending selection was made.
     */
    private static final Map<UUID, class_5321<class_1937>> selectionDimensions = new HashMap<>();

    /**
     * Text colors applied through a message style: BEDROCK_DIAMOND to the block-selected message
     * and BEDROCK_EMERALD to each link-success message.
     */
    private static final class_5251 BEDROCK_EMERALD = class_5251.method_27717(0x47A036);
    private static final class_5251 BEDROCK_DIAMOND = class_5251.method_27717(0x2CBAA8);

    public WrenchItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * Handles a wrench click on a block, choosing between starting a selection and completing a
     * link from the player's pending selection.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // On the client the method returns at once, so selection and linking state only changes on
        // the server. This guard is also what makes the server-level and server-player casts below
        // hold.
        if (level.method_8608()) {
            return class_1269.method_29236(true);
        }

        class_3218 serverLevel = (class_3218) level;
        class_3222 player = (class_3222) context.method_8036();
        // With no player there is no UUID to key a selection by, so the click returns field_5811
        // without touching any state.
        if (player == null) return class_1269.field_5811;

        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        class_2248 block = state.method_26204();

        boolean isGenerator = block instanceof GeneratorBlock;
        boolean isSwitch = block instanceof ModernSwitchBlock;
        boolean isOutlet = block instanceof OutletBlock;
        // Only these three block kinds can start a selection. A click on one while a selection is
        // already pending is treated as a possible link target instead.
        boolean isSource = isGenerator || isSwitch || isOutlet;

        UUID playerId = player.method_5667();
        Selection sel = selections.get(playerId);

        if (sel == null && isSource) {
            String sourceId = getSourceId(block);
            // The expiry is an absolute game time, the current time plus the timeout. The
            // dimension is stored alongside it so that a later click in another dimension can be
            // rejected.
            selections.put(playerId, new Selection(sourceId, pos, level.method_8510() + SELECT_TIMEOUT_TICKS));
            selectionDimensions.put(playerId, level.method_27983());
            // The translation argument is the source id prefixed with "ff", for example
            // "ffmodern_switch" for a switch.
            String blockName = "ff" + sourceId;
            player.method_43496(
                class_2561.method_43469("message.fabulous-furnished.energy.block_selected", blockName)
                    .method_27694(s -> s.method_27703(BEDROCK_DIAMOND))
            );
            return class_1269.method_29236(false);
        }

        // A first click on any non-source block only prompts the player to select a source, and no
        // state is stored.
        if (sel == null) {
            player.method_43496(
                class_2561.method_43471("message.fabulous-furnished.energy.select_first")
                    .method_27692(class_124.field_1065)
            );
            return class_1269.method_29236(false);
        }

        if (sel != null) {
            // The comparison is strict, so a click at exactly expireTime still counts. An expired
            // selection, or one made in another dimension, uses up this click without trying a link.
            if (level.method_8510() > sel.expireTime
                    || !level.method_27983().equals(selectionDimensions.get(playerId))) {
                selections.remove(playerId);
                player.method_43496(
                    class_2561.method_43471("message.fabulous-furnished.energy.selection_expired")
                        .method_27692(class_124.field_1080)
                );
                return class_1269.method_29236(false);
            }

            // Clicking the selected source again cancels the selection rather than linking a block
            // to itself.
            if (isSource && sel.sourcePos.equals(pos)) {
                selections.remove(playerId);
                player.method_43496(
                    class_2561.method_43471("message.fabulous-furnished.energy.selection_cleared")
                        .method_27692(class_124.field_1080)
                );
                return class_1269.method_29236(false);
            }

            // Connection data is fetched for this server level, so links are looked up and added
            // per level.
            EnergyConnectionsData data = EnergyConnectionsData.get(serverLevel);

            // Generator links accept only a switch or an outlet as target; any other block ends
            // the selection with an error.
            if (sel.sourceId.equals("generator")) {
                if (!isSwitch && !isOutlet) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.generator_only_switch")
                            .method_27692(class_124.field_1061)
                    );
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                var genConns = data.getConnectionsFromSource("generator", sel.sourcePos);
                // The generator's connection count is checked against its cap before the
                // duplicate-target check, so a full generator reports full even when the target is
                // already linked.
                if (genConns.size() >= GeneratorBlockEntity.MAX_CONNECTIONS) {
                    class_2586 be = level.method_8321(sel.sourcePos);
                    if (be instanceof GeneratorBlockEntity gen) {
                        // Each attempt on a full generator bumps a failure count kept in its block
                        // entity. While the returned count is below 5 the player only gets a
                        // warning, and once it reaches 5 the generator explodes. If no
                        // GeneratorBlockEntity is at the source position, no message is sent, but
                        // the selection still ends.
                        int failures = gen.addFailedAttempt();
                        if (failures < 5) {
                            player.method_43496(
                                class_2561.method_43471("message.fabulous-furnished.energy.generator_full")
                                    .method_27692(class_124.field_1061)
                            );
                        } else {
                            player.method_43496(
                                class_2561.method_43471("message.fabulous-furnished.energy.generator_overload")
                                    .method_27692(class_124.field_1061)
                            );
                            gen.explode(serverLevel, sel.sourcePos);
                        }
                    }
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                // A target that hasConnectionTo already reports is rejected, whichever source it
                // is linked to.
                if (data.hasConnectionTo(pos)) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.connection_exists")
                            .method_27692(class_124.field_1065)
                    );
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                // Generator connections store the target's source id, "modern_switch" or "outlet",
                // rather than the registry path that the switch and outlet branches store.
                String targetId = getSourceId(block);
                data.addConnection(new Connection("generator", sel.sourcePos, targetId, pos));

                // A successful link clears the generator's failure count, so the count toward an
                // explosion restarts from zero.
                class_2586 be = level.method_8321(sel.sourcePos);
                if (be instanceof GeneratorBlockEntity gen) {
                    gen.resetFailedAttempts();
                }

                player.method_43496(
                    class_2561.method_43471("message.fabulous-furnished.energy.link_success")
                        .method_27694(s -> s.method_27703(BEDROCK_EMERALD))
                );
                selections.remove(playerId);
                return class_1269.method_29236(false);
            }

            if (sel.sourceId.equals("modern_switch")) {
                // EnergyTargets decides which blocks a switch may drive. A rejected block is named
                // in the message through its formatted registry path.
                if (!EnergyTargets.isSwitchTarget(block)) {
                    player.method_43496(
                        class_2561.method_43469("message.fabulous-furnished.energy.could_not_link", "Switch", formatBlockName(getTargetId(block)))
                            .method_27692(class_124.field_1061)
                    );
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                // A lamp with lamps both above and below sits mid-stack and cannot be linked. Only
                // a single lamp or a lamp at an end of a stack passes.
                if (block instanceof WoodenLampBlock) {
                    boolean aboveLamp = state.method_11654(WoodenLampBlock.ABOVE);
                    boolean belowLamp = state.method_11654(WoodenLampBlock.BELOW);
                    if (aboveLamp && belowLamp) {
                        player.method_43496(
                            class_2561.method_43471("message.fabulous-furnished.energy.lamp_in_chain")
                                .method_27692(class_124.field_1061)
                        );
                        selections.remove(playerId);
                        return class_1269.method_29236(false);
                    }
                }

                var switchConns = data.getConnectionsFromSource("modern_switch", sel.sourcePos);
                // Switches have a fixed cap of 10 links, a literal here rather than a block entity
                // constant. The lamp check runs before this cap and the duplicate check runs after
                // it.
                if (switchConns.size() >= 10) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.switch_full")
                            .method_27692(class_124.field_1061)
                            .method_10852(class_2561.method_43470("\n"))
                            .method_10852(class_2561.method_43471("message.fabulous-furnished.energy.switch_full_hint")
                                .method_27692(class_124.field_1080))
                    );
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                if (data.hasConnectionTo(pos)) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.connection_exists")
                            .method_27692(class_124.field_1065)
                    );
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                // The stored target id is the path part of the block's registry id.
                String targetId = getTargetId(block);
                data.addConnection(new Connection("modern_switch", sel.sourcePos, targetId, pos));

                player.method_43496(
                    class_2561.method_43471("message.fabulous-furnished.energy.link_success")
                        .method_27694(s -> s.method_27703(BEDROCK_EMERALD))
                );
                selections.remove(playerId);
                return class_1269.method_29236(false);
            }

            // Outlet links have no count cap in this code. Unlike switch links, they also check
            // every lamp stacked with the target.
            if (sel.sourceId.equals("outlet")) {
                if (!EnergyTargets.isOutletTarget(block)) {
                    player.method_43496(
                        class_2561.method_43469("message.fabulous-furnished.energy.could_not_link", "Outlet", formatBlockName(getTargetId(block)))
                            .method_27692(class_124.field_1061)
                    );
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                if (data.hasConnectionTo(pos)) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.connection_exists")
                            .method_27692(class_124.field_1065)
                    );
                    selections.remove(playerId);
                    return class_1269.method_29236(false);
                }

                if (block instanceof WoodenLampBlock) {
                    boolean aboveLamp = state.method_11654(WoodenLampBlock.ABOVE);
                    boolean belowLamp = state.method_11654(WoodenLampBlock.BELOW);
                    if (aboveLamp && belowLamp) {
                        player.method_43496(
                            class_2561.method_43471("message.fabulous-furnished.energy.lamp_in_chain")
                                .method_27692(class_124.field_1061)
                        );
                        selections.remove(playerId);
                        return class_1269.method_29236(false);
                    }

                    // Walk the stacked lamp chain; any already linked lamp in it blocks the link
                    class_2338 check = pos;
                    // Mid-stack lamps were rejected just above, so at most one of the two walks
                    // runs. Example: linking the bottom lamp at y 64 with lamps at 65 and 66 walks
                    // up checking 65 and 66, then stops because 67 is not a lamp.
                    while (aboveLamp && level.method_8320(check.method_10084()).method_26204() instanceof WoodenLampBlock) {
                        check = check.method_10084();
                        if (data.hasConnectionTo(check)) {
                            player.method_43496(
                                class_2561.method_43471("message.fabulous-furnished.energy.connection_exists")
                                    .method_27692(class_124.field_1065)
                            );
                            selections.remove(playerId);
                            return class_1269.method_29236(false);
                        }
                    }

                    check = pos;
                    // Mirror walk downward, for a lamp that only has lamps below it.
                    while (belowLamp && level.method_8320(check.method_10074()).method_26204() instanceof WoodenLampBlock) {
                        check = check.method_10074();
                        if (data.hasConnectionTo(check)) {
                            player.method_43496(
                                class_2561.method_43471("message.fabulous-furnished.energy.connection_exists")
                                    .method_27692(class_124.field_1065)
                            );
                            selections.remove(playerId);
                            return class_1269.method_29236(false);
                        }
                    }
                }

                String targetId = getTargetId(block);
                data.addConnection(new Connection("outlet", sel.sourcePos, targetId, pos));

                player.method_43496(
                    class_2561.method_43471("message.fabulous-furnished.energy.link_success")
                        .method_27694(s -> s.method_27703(BEDROCK_EMERALD))
                );
                selections.remove(playerId);
                return class_1269.method_29236(false);
            }

            selections.remove(playerId);
        }

        return class_1269.method_29236(false);
    }

    /**
     * Maps a block to the id stored in Selection and Connection, and is also used for generator
     * targets. Any block other than the three source kinds yields "unknown".
     */
    private String getSourceId(class_2248 block) {
        if (block instanceof GeneratorBlock) return "generator";
        if (block instanceof ModernSwitchBlock) return "modern_switch";
        if (block instanceof OutletBlock) return "outlet";
        return "unknown";
    }

    /**
     * Looks up the block in the block registry and returns only the path of its id, dropping the
     * namespace. "unknown" covers a null id.
     */
    private String getTargetId(class_2248 block) {
        class_2960 loc = class_7923.field_41175.method_10221(block);
        return loc != null ? loc.method_12832() : "unknown";
    }

    /**
     * Turns underscores into spaces and upper-cases the first character, so "wooden_lamp" becomes
     * "Wooden lamp". The key must be non-empty for the substring calls.
     */
    private String formatBlockName(String key) {
        return key.replace("_", " ").substring(0, 1).toUpperCase() + key.replace("_", " ").substring(1);
    }

    /**
     * Sweeps out selections whose expireTime is before gameTime, using the same strict comparison
     * as the click check. An entry expiring at 1600 survives a sweep at 1600 and is removed at
     * 1601.
     */
    public static void clearExpired(long gameTime) {
        selections.entrySet().removeIf(e -> gameTime > e.getValue().expireTime);
    }

    /**
     * A pending selection: the source id string, the clicked source position, and the absolute
     * game time after which it expires.
     */
    private record Selection(String sourceId, class_2338 sourcePos, long expireTime) {}
}
