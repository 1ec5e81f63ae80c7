package com.mojang.brigadier.exceptions;

/**
 * Stand-in for Brigadier's CommandSyntaxException, written from the mod's callers: a command line
 * that could not be parsed or run, with the reason and where in the line it happened.
 */
public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    /** The reason alone, without the position. */
    public String getRawMessage() {
        return super.getMessage();
    }

    @Override
    public String getMessage() {
        return input == null ? getRawMessage() : getRawMessage() + " at position " + cursor + ": "
                + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
    }
}
