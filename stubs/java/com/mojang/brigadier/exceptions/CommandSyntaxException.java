// Stand-in for Minecraft 1.20.1 (stubs/): brigadier's parse and run failure.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
