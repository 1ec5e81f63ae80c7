package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's CraftingRecipeInput: the filled part of a crafting grid (empty outer
 * rows and columns cut off), row by row.
 */
public class class_9694 {
    private final int width;
    private final int height;
    private final List<class_1799> stacks;
    private final int stackCount;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
        int count = 0;
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                count++;
            }
        }
        this.stackCount = count;
    }

    /** create(width, height, stacks): trims the grid to the rectangle holding its items. */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        int left = width, right = -1, top = height, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!stacks.get(x + y * width).method_7960()) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return new class_9694(0, 0, List.of());
        }
        List<class_1799> trimmed = new ArrayList<>();
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                trimmed.add(stacks.get(x + y * width));
            }
        }
        return new class_9694(right - left + 1, bottom - top + 1, trimmed);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The stack at column x, row y. */
    public class_1799 getStack(int x, int y) {
        return stacks.get(x + y * width);
    }

    /** How many of the stacks are not empty. */
    public int getStackCount() {
        return stackCount;
    }
}
