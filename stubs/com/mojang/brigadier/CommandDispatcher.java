// Stand-in for Brigadier's CommandDispatcher: walks a line of input down the registered command trees.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Brigadier, which prefers literals, the first matching child in registration order wins.
 */
public class CommandDispatcher {
    private final ArgumentBuilder root = new ArgumentBuilder("", false);

    public void register(ArgumentBuilder command) {
        root.then(command);
    }

    public int execute(String input) {
        ArgumentBuilder node = root;
        Map<String, String> arguments = new HashMap<>();

        for (String word : input.split(" ")) {
            node = node.children.stream()
                    .filter(child -> child.argument || child.name.equals(word))
                    .findFirst().orElse(null);
            if (node == null) break;
            if (node.argument) arguments.put(node.name, word);
        }

        // Unknown or incomplete input prints and returns 0 here, unlike Brigadier, which throws
        // CommandSyntaxException.
        if (node == null || node.command == null) {
            System.out.println("Unknown or incomplete command: " + input);
            return 0;
        }
        return node.command.applyAsInt(arguments);
    }
}
