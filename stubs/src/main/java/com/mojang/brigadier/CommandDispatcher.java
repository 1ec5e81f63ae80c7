package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Brigadier's CommandDispatcher, written from the mod's callers: holds the command tree,
 * parses a command line (without the leading slash) word by word down the tree for a source, and
 * runs the command of the node where the line ends.
 */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            throw reader.error(reader.getCursor() == 0 ? "Unknown command" : "Incorrect argument for command");
        }
        CommandContext<S> context = parse.getContext();
        if (context.getCommand() == null) {
            throw reader.error("Unknown or incomplete command");
        }
        return context.getCommand().run(context);
    }

    /**
     * Walks the tree: at each node, the children the source may use are tried on the next word
     * (fixed words first, then arguments); the first that reads it, up to a space or the end, is
     * taken. Parsing stops at the end of the line or where no child fits.
     */
    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        Map<String, Object> arguments = new LinkedHashMap<>();
        Map<CommandNode<S>, CommandSyntaxException> exceptions = new LinkedHashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            int start = reader.getCursor();
            if (node != root) {
                reader.skip();
            }
            List<CommandNode<S>> candidates = new ArrayList<>();
            node.getChildren().stream().filter(c -> c instanceof LiteralCommandNode).forEach(candidates::add);
            node.getChildren().stream().filter(c -> !(c instanceof LiteralCommandNode)).forEach(candidates::add);
            CommandNode<S> next = null;
            exceptions.clear();
            for (CommandNode<S> child : candidates) {
                if (!child.canUse(source)) {
                    continue;
                }
                int before = reader.getCursor();
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw reader.error("Expected whitespace to end one argument, but found trailing data");
                    }
                    if (value != null) {
                        arguments.put(child.getName(), value);
                    }
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    if (!(child instanceof LiteralCommandNode)) {
                        exceptions.put(child, e);
                    }
                    reader.setCursor(before);
                }
            }
            if (next == null) {
                reader.setCursor(start);
                break;
            }
            exceptions.clear();
            node = next;
        }
        CommandContext<S> context = new CommandContext<>(source, arguments,
                node == root ? null : node.getCommand());
        return new ParseResults<>(context, reader, exceptions);
    }
}
