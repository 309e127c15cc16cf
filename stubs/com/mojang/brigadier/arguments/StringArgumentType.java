// Stand-in for Brigadier's StringArgumentType: a single word, read back by its argument's name.
package com.mojang.brigadier.arguments;

import java.util.Map;

public class StringArgumentType {

    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    /**
     * A missing name gives null here; Brigadier throws.
     */
    public static String getString(Map<String, String> arguments, String name) {
        return arguments.get(name);
    }
}
