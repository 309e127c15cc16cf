// Stand-in for Fabric API's ClientCommandManager: starts the nodes of a client command.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.ArgumentBuilder;
import com.mojang.brigadier.arguments.StringArgumentType;

public class ClientCommandManager {

    public static ArgumentBuilder literal(String name) {
        return new ArgumentBuilder(name, false);
    }

    /**
     * The type is ignored, unlike Fabric's.
     */
    public static ArgumentBuilder argument(String name, StringArgumentType type) {
        return new ArgumentBuilder(name, true);
    }
}
