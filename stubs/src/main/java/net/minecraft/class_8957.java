/*
 * A shaped crafting pattern read from JSON or from a packet, and matched against a crafting grid
 * that has been trimmed to its filled cells, with each cell checked as drawn and then mirrored.
 */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft's RawShapedRecipe: a shaped pattern (width, height, one ingredient per
 * cell) read from "pattern" (rows of symbols, ' ' for an empty cell) and "key" (symbol -> ingredient).
 */
public final class class_8957 {
    private static final Codec<Character> KEY_CODEC = Codec.STRING.flatMap(s -> {
        if (s.length() != 1) {
            return DataResult.error(() -> "Invalid key entry: '" + s + "' is an invalid symbol (must be 1 character only).");
        }
        return " ".equals(s) ? DataResult.error(() -> "Invalid key entry: ' ' is a reserved symbol.") : DataResult.success(s.charAt(0));
    });

    private static final MapCodec<Data> DATA_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.unboundedMap(KEY_CODEC, class_1856.field_46095).fieldOf("key").forGetter(Data::key),
            Codec.STRING.listOf().fieldOf("pattern").forGetter(Data::pattern)
    ).apply(instance, Data::new));

    /** CODEC: the "pattern" and "key" fields, at the level of the recipe object. */
    public static final MapCodec<class_8957> field_47321 = DATA_CODEC.flatMap(class_8957::fromData);

    /** PACKET_CODEC: width, height and the ingredients. */
    public static final class_9139<class_9129, class_8957> field_48359 = class_9139.method_56437((buf, recipe) -> {
        buf.method_10804(recipe.width);
        buf.method_10804(recipe.height);
        for (class_1856 ingredient : recipe.ingredients) {
            class_1856.field_48355.encode(buf, ingredient);
        }
    }, buf -> {
        int width = buf.method_10816();
        int height = buf.method_10816();
        class_2371<class_1856> ingredients = class_2371.method_10213(width * height, class_1856.field_9017);
        for (int i = 0; i < ingredients.size(); i++) {
            ingredients.set(i, class_1856.field_48355.decode(buf));
        }
        return new class_8957(width, height, ingredients);
    });

    private final int width;
    private final int height;
    private final class_2371<class_1856> ingredients;
    private final int ingredientCount;

    private class_8957(int width, int height, class_2371<class_1856> ingredients) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        int count = 0;
        for (class_1856 ingredient : ingredients) {
            if (!ingredient.method_8103()) {
                count++;
            }
        }
        this.ingredientCount = count;
    }

    private static DataResult<class_8957> fromData(Data data) {
        // Unlike Minecraft, whose pattern codec rejects a pattern of more than three rows or three
        // columns, this stub sets no size limit, so a pattern of any size passes.
        List<String> rows = removePadding(data.pattern);
        if (rows.isEmpty()) {
            return DataResult.error(() -> "Invalid pattern: empty pattern not allowed");
        }
        int width = rows.get(0).length();
        for (String row : rows) {
            if (row.length() != width) {
                return DataResult.error(() -> "Invalid pattern: each row must be the same width");
            }
        }
        class_2371<class_1856> ingredients = class_2371.method_10213(width * rows.size(), class_1856.field_9017);
        Set<Character> unused = new HashSet<>(data.key.keySet());
        for (int y = 0; y < rows.size(); y++) {
            for (int x = 0; x < width; x++) {
                char symbol = rows.get(y).charAt(x);
                class_1856 ingredient = symbol == ' ' ? class_1856.field_9017 : data.key.get(symbol);
                if (ingredient == null) {
                    return DataResult.error(() -> "Pattern references symbol '" + symbol + "' but it's not defined in the key");
                }
                unused.remove(symbol);
                ingredients.set(x + width * y, ingredient);
            }
        }
        if (!unused.isEmpty()) {
            return DataResult.error(() -> "Key defines symbols that aren't used in pattern: " + unused);
        }
        return DataResult.success(new class_8957(width, rows.size(), ingredients));
    }

    /** The rows with all-blank outer rows and columns cut off. */
    private static List<String> removePadding(List<String> pattern) {
        int left = Integer.MAX_VALUE, right = -1;
        int top = -1, bottom = -1;
        for (int y = 0; y < pattern.size(); y++) {
            String row = pattern.get(y);
            String trimmed = row.strip();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (top < 0) {
                top = y;
            }
            bottom = y;
            left = Math.min(left, row.indexOf(trimmed.charAt(0)));
            right = Math.max(right, row.lastIndexOf(trimmed.charAt(trimmed.length() - 1)));
        }
        List<String> rows = new ArrayList<>();
        for (int y = top; top >= 0 && y <= bottom; y++) {
            String row = pattern.get(y);
            rows.add(row.substring(Math.min(left, row.length()), Math.min(right + 1, row.length())));
        }
        return rows;
    }

    /** getWidth. */
    public int method_59995() {
        return width;
    }

    /** getHeight. */
    public int method_59996() {
        return height;
    }

    /** getIngredients: row by row. */
    public class_2371<class_1856> method_59997() {
        return ingredients;
    }

    /** matches(input): same filled size and item count, each cell accepted, as drawn or mirrored. */
    public boolean method_55078(class_9694 input) {
        if (input.getStackCount() != ingredientCount || input.getWidth() != width || input.getHeight() != height) {
            return false;
        }
        return matches(input, false) || matches(input, true);
    }

    private boolean matches(class_9694 input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                class_1856 ingredient = ingredients.get((mirrored ? width - x - 1 : x) + y * width);
                if (!ingredient.method_8093(input.getStack(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    private record Data(Map<Character, class_1856> key, List<String> pattern) {
    }
}
