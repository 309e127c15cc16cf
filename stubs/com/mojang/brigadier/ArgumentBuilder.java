// Stand-in for Brigadier's argument builders: one node of a command tree, a fixed word or a named argument.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public class ArgumentBuilder {
    final String name;
    final boolean argument;
    final List<ArgumentBuilder> children = new ArrayList<>();
    ToIntFunction<Map<String, String>> command;

    public ArgumentBuilder(String name, boolean argument) {
        this.name = name;
        this.argument = argument;
    }

    public ArgumentBuilder then(ArgumentBuilder child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder executes(ToIntFunction<Map<String, String>> command) {
        this.command = command;
        return this;
    }
}
