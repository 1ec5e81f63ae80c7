/*
 * Holds one category row: an identifier, icon stack, child stacks, translation key, sub-tab and
 * grouped flag fixed at construction, plus an expanded flag that starts false and can be toggled
 * or set.
 */
package com.quavemex.ff_category;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class FFCategoryEntry {
    private final class_2960 id;
    private final class_1799 icon;
    private final List<class_1799> children;
    private final String translationKey;
    private final String subTab;
    private final boolean grouped;

    private boolean expanded;

    public FFCategoryEntry(
            class_2960 id,
            class_1799 icon,
            List<class_1799> children,
            String translationKey,
            String subTab,
            boolean grouped
    ) {
        this.id = id;
        this.icon = icon;
        // The list is stored as given, not copied, so changes made by the caller or through
        // getChildren show up in this entry.
        this.children = children;
        this.translationKey = translationKey;
        this.subTab = subTab;
        this.grouped = grouped;
        this.expanded = false;

    }

    public boolean isGrouped() {
        return grouped;
    }

    public String getSubTab() {
        return subTab;
    }

    public class_2960 getId() {
        return id;
    }

    public class_1799 getIcon() {
        return icon;
    }

    public List<class_1799> getChildren() {
        return children;
    }

    public String getDescriptionId() {
        return translationKey;
    }

    public class_2561 getDisplayName() {
        // A new translatable text is built from the key on every call rather than cached.
        return class_2561.method_43471(translationKey);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        this.expanded = !this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
