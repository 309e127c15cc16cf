/*
 * Once per 20 client ticks, records every entry from method_2880 through PlayerStorage.update,
 * passing its UUID, name and the current time.
 */
package com.cylelor.playerinfo;

import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_640;

public class PlayerTracker {

    /**
     * The started flag makes repeated init calls register the tick handler only once.
     */
    private static boolean started = false;
    private static int tick = 0;

    public static void init() {
        if (started) return;
        started = true;

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null || client.method_1562() == null) return;

            // The counter advances only on ticks where both checks pass, so it pauses whenever
            // either value is null.
            tick++;
            if (tick < 20) return; // every 1 sec
            tick = 0;

            long now = System.currentTimeMillis();

            for (class_640 entry : client.method_1562().method_2880()) {
                UUID uuid = entry.method_2966().id();
                String name = entry.method_2966().name();

                PlayerStorage.update(uuid, name, now);
            }
        });
    }
}
