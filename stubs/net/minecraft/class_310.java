// Stand-in for the Minecraft client (MinecraftClient), which as host loads the mod, joins a world and runs chat lines.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    private class_634 connection;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_634 method_1562() {
        return connection;
    }

    // Arguments: the players in the tab list, each as uuid:name. Standard input: the lines typed in chat.
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                class_310.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString())
                    .getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        List<class_640> tabList = new ArrayList<>();
        for (String arg : args) {
            String[] player = arg.split(":", 2);
            tabList.add(new class_640(new GameProfile(UUID.fromString(player[0]), player[1])));
        }
        INSTANCE.field_1724 = new class_746();
        INSTANCE.connection = new class_634(tabList);

        CommandDispatcher dispatcher = new CommandDispatcher();
        for (ClientCommandRegistrationCallback listener : ClientCommandRegistrationCallback.EVENT.listeners) {
            // Fabric passes a real CommandRegistryAccess here, but this stub passes null.
            listener.register(dispatcher, null);
        }

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            // Ticks run only as twenty 50 ms ticks before each input line, unlike the game, which
            // ticks continuously.
            for (int tick = 0; tick < 20; tick++) {
                for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
                    listener.onEndTick(INSTANCE);
                }
                Thread.sleep(50);
            }
            if (line.startsWith("/")) dispatcher.execute(line.substring(1));
        }
    }
}
