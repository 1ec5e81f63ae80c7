package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;

/** Stand-in for Brigadier's LiteralCommandNode, written from the mod's callers: a fixed word. */
public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        super(command, requirement);
        this.literal = literal;
    }

    @Override
    public String getName() {
        return literal;
    }

    /**
     * Brigadier's parse also records the node on a context builder; this stub only advances the
     * cursor.
     */
    @Override
    public Object parse(StringReader reader) throws CommandSyntaxException {
        String line = reader.getString();
        int end = reader.getCursor() + literal.length();
        if (line.startsWith(literal, reader.getCursor()) && (end == line.length() || line.charAt(end) == ' ')) {
            reader.setCursor(end);
            return null;
        }
        throw reader.error("Expected literal " + literal);
    }
}
