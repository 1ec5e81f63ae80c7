/*
 * Cabinet block with a facing direction, a water flag and a three-value drawer state, backed by a
 * CabinetBlockEntity that holds two drawer item lists and a top block. On the server, a click on
 * the front face does one of two things. If the player holds one of the listed smooth plank
 * blocks, it becomes the entity's top block and one is used up. Otherwise, the height of the hit
 * picks the upper or lower drawer: the choice is written to both the block state and the entity,
 * and the entity is handed to player.method_17355. When the block is replaced by a different
 * block, both drawer lists are dropped at its position.
 */
package com.quavemex.block;

import com.quavemex.block.entity.CabinetBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * class_2343 is met by method_10123, which creates the entity; waterlogging is carried by
 * WATERLOGGED and method_9545.
 */
public class CabinetBlock extends class_2248 implements class_2343, class_3737 {

    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Property values come from DrawerState. The constructor's default is CLOSED, and within this
     * class the value is only ever moved to UPPER_OPEN or LOWER_OPEN.
     */
    public static final class_2754<DrawerState> DRAWER_STATE = class_2754.method_11850("drawer_state", DrawerState.class);

    /**
     * Fixed per block instance and only exposed by getDefaultTopBlock; plank clicks change the
     * entity's top block, not this field.
     */
    private final class_2248 defaultTopBlock;

    /**
     * Full cube in sixteenths, 0 to 16 on each axis.
     */
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 16);

    public CabinetBlock(class_4970.class_2251 properties, class_2248 defaultTopBlock) {
        super(properties);
        this.defaultTopBlock = defaultTopBlock;
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(DRAWER_STATE, DrawerState.CLOSED));
    }

    public class_2248 getDefaultTopBlock() {
        return defaultTopBlock;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here, or the method_11657 calls in the
        // constructor and in the interaction code would fail for an unknown property.
        builder.method_11667(FACING, WATERLOGGED, DRAWER_STATE);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // WATERLOGGED is true only when the fluid already at the placement position is of type
        // field_15910; FACING is the reverse of the direction the context reports.
        class_3610 fluidState = context.method_8045().method_8316(context.method_8037());
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153())
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                      class_3965 hit) {
        // Client calls return at once, so inventory, state and sound changes run only on the
        // server.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        if (level.method_8321(pos) instanceof CabinetBlockEntity cabinet) {
            class_2350 sideClicked = hit.method_17780();
            class_2350 facing = state.method_11654(FACING);

            // Only the face equal to FACING reacts; a click on any other side changes nothing.
            if (sideClicked != facing) {
                return class_1269.field_5811;
            }

            class_1799 heldItem = player.method_6047();
            // The plank test comes before the drawer logic, so holding a listed plank re-tops the
            // cabinet and never opens a drawer; an empty hand skips straight to the drawers.
            if (!heldItem.method_7960() && isWoodenSmoothPlank(heldItem.method_7909().method_8389())) {
                class_2248 newTopBlock = class_2248.method_9503(heldItem.method_7909());
                cabinet.setTopBlock(newTopBlock);

                // When player.method_7337 is true, the stack is left unchanged.
                if (!player.method_7337()) {
                    heldItem.method_7934(1);
                }
                level.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 1.0F, 1.0F);
                return class_1269.field_21466;
            }

            // Clicks at or above 7/16 of the block height open the upper drawer
            double hitY = hit.method_17784().field_1351 - pos.method_10264();
            // The block at y=64 hit at y=64.5 gives hitY 0.5, which is at least 0.4375, so the
            // upper drawer opens; a hit at 64.3 gives 0.3, so the lower one opens.
            boolean clickedUpperDrawer = hitY >= 0.4375;

            // The entity learns which drawer was chosen before it is passed to method_17355 at the
            // end of this branch.
            cabinet.setAccessingUpperDrawer(clickedUpperDrawer);

            DrawerState newState = clickedUpperDrawer ? DrawerState.UPPER_OPEN : DrawerState.LOWER_OPEN;
            level.method_8652(pos, state.method_11657(DRAWER_STATE, newState), 3);

            // The pitch is 0.9 plus a tenth of the random value, so a value in [0,1) gives a pitch
            // from 0.9 up to just under 1.0.
            level.method_8396(null, pos, class_3417.field_17604, class_3419.field_15245, 0.5F,
                    level.field_9229.method_43057() * 0.1F + 0.9F);

            player.method_17355(cabinet);
            return class_1269.field_21466;
        }

        // Reached when no CabinetBlockEntity sits at the position.
        return class_1269.field_5811;
    }

    /**
     * Resolves the item to its block and compares it by identity against 14 ModBlocks constants;
     * any other block gives false. A new plank type needs its own line here before it can re-top a
     * cabinet.
     */
    private boolean isWoodenSmoothPlank(class_1792 item) {
        class_2248 block = class_2248.method_9503(item);
        return block == ModBlocks.SMOOTH_PLANKS_OAK ||
                block == ModBlocks.SMOOTH_PLANKS_SPRUCE ||
                block == ModBlocks.SMOOTH_PLANKS_BIRCH ||
                block == ModBlocks.SMOOTH_PLANKS_JUNGLE ||
                block == ModBlocks.SMOOTH_PLANKS_ACACIA ||
                block == ModBlocks.SMOOTH_PLANKS_DARK_OAK ||
                block == ModBlocks.SMOOTH_PLANKS_MANGROVE ||
                block == ModBlocks.SMOOTH_PLANKS_CHERRY ||
                block == ModBlocks.SMOOTH_PLANKS_CRIMSON ||
                block == ModBlocks.SMOOTH_PLANKS_WARPED ||
                block == ModBlocks.SMOOTH_PLANKS_MAPLE ||
                block == ModBlocks.SMOOTH_PLANKS_CINDER ||
                block == ModBlocks.SMOOTH_PLANKS_PALE ||
                block == ModBlocks.SMOOTH_PLANKS_SPICEWOOD;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // The check skips same-block state changes, such as the DRAWER_STATE update on each
        // opening; without it, every opening would spill both drawers.
        if (!state.method_27852(newState.method_26204())) {
            if (level.method_8321(pos) instanceof CabinetBlockEntity cabinet) {
                // The upper list is dropped first, then the lower one, and neighbours are told of
                // the change afterwards.
                class_1264.method_17349(level, pos, cabinet.getUpperDrawerItems());
                class_1264.method_17349(level, pos, cabinet.getLowerDrawerItems());
                level.method_8455(pos, this);
            }
        }
        // Runs whether or not the block changed.
        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed cabinet gets its own entity, built from its position and state.
        return new CabinetBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only FACING is turned; WATERLOGGED and DRAWER_STATE carry over.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is first turned into a rotation for the current facing, and that rotation is
        // then applied to the whole state.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged cabinet reports field_15910 via method_15729(false); otherwise the parent
        // class decides.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * The strings returned by method_15434 are the value names of DRAWER_STATE, so renaming one
     * changes how that value is named in block state data.
     */
    public enum DrawerState implements class_3542 {
        CLOSED("closed"),
        UPPER_OPEN("upper_open"),
        LOWER_OPEN("lower_open");

        private final String name;

        DrawerState(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }
}
