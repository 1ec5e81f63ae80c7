package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

/** Stand-in for Brigadier's LiteralArgumentBuilder, written from the mod's callers. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public LiteralCommandNode<S> build() {
        // Unlike Brigadier's, the node gets no redirect, redirect modifier or fork, as this
        // builder keeps none of them.
        LiteralCommandNode<S> node = new LiteralCommandNode<>(literal, getCommand(), getRequirement());
        getArguments().forEach(node::addChild);
        return node;
    }
}
