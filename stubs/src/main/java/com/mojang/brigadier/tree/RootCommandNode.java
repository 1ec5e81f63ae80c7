package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;

/** Stand-in for Brigadier's RootCommandNode, written from the mod's callers: the top of a command tree. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, s -> true);
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public Object parse(StringReader reader) {
        return null;
    }
}
