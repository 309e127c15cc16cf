/*
 * Registers a client-side "playerinfo" command that takes one word and reports what PlayerStorage
 * holds for that name. It resolves the name to a UUID and then loads the profile for that UUID. It
 * prints the UUID, first and last seen times as relative ages, and every known name. Data comes
 * only from PlayerStorage, which PlayerTracker fills, so a name that was never recorded gets a
 * short message instead. Every branch returns 1, including early exits and misses.
 */
package com.cylelor.playerinfo;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class PlayerInfoCommand {

    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("playerinfo")
                        .then(ClientCommandManager.argument("player", StringArgumentType.word())
                                .executes(ctx -> {

                                    // StringArgumentType.word() takes a single token, so the
                                    // argument can never contain spaces.
                                    String input = StringArgumentType.getString(ctx, "player");

                                    class_310 client = class_310.method_1551();
                                    // All output goes through field_1724, so when it is null the
                                    // command returns silently.
                                    if (client.field_1724 == null) return 1;

                                    // 🔒 Cache offline only
                                    UUID uuid = PlayerStorage.findUUIDByName(input);

                                    // A null UUID means the name has no match in the stored data.
                                    if (uuid == null) {
                                        client.field_1724.method_7353(class_2561.method_43470("Unknown player (not seen yet)."), false);
                                        return 1;
                                    }

                                    var profile = PlayerStorage.get(uuid);
                                    // A UUID can resolve while its profile lookup still returns
                                    // null, so this gets its own message.
                                    if (profile == null) {
                                        client.field_1724.method_7353(class_2561.method_43470("No data found."), false);
                                        return 1;
                                    }

                                    client.field_1724.method_7353(class_2561.method_43470("=== Player Info ==="), false);
                                    // The Name line echoes the typed argument, not a value read
                                    // from the profile.
                                    client.field_1724.method_7353(class_2561.method_43470("Name: " + input), false);
                                    client.field_1724.method_7353(class_2561.method_43470("UUID: " + uuid), false);

                                    client.field_1724.method_7353(
                                            class_2561.method_43470("First Seen: " + formatTime(profile.firstSeen)), false);

                                    client.field_1724.method_7353(
                                            class_2561.method_43470("Last Seen: " + formatTime(profile.lastSeen)), false);

                                    client.field_1724.method_7353(class_2561.method_43470("Known Names:"), false);
                                    // Names print in the iteration order of the profile's names
                                    // map, one bullet per value.
                                    for (String name : profile.names.values()) {
                                        client.field_1724.method_7353(class_2561.method_43470("• " + name), false);
                                    }

                                    return 1;
                                })))
        );
    }

    /**
     * Subtracts the timestamp from now and truncates to whole minutes, hours and days, then
     * reports the largest nonzero unit. For example, a difference of 90,000,000 ms gives 1500
     * minutes and 25 hours, so it returns "1d ago". Any difference under 60,000 ms returns "just
     * now", and so does a timestamp in the future, because the difference is negative.
     */
    private static String formatTime(long ms) {
        long diff = System.currentTimeMillis() - ms;

        long minutes = diff / 60000;
        long hours = minutes / 60;
        long days = hours / 24;

        if (days > 0) return days + "d ago";
        if (hours > 0) return hours + "h ago";
        if (minutes > 0) return minutes + "m ago";

        return "just now";
    }
}
