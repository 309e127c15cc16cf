package com.cylelor.playerinfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerStorage {

    private static final Gson GSON = new Gson();
    private static final Path FILE = Path.of("config/player-info.json");

    /**
     * Keyed by UUID string. load() replaces the whole map.
     */
    private static Map<String, Profile> data = new HashMap<>();
    private static long lastSave = 0;

    public static class Profile {
        public long firstSeen;
        public long lastSeen;
        /**
         * Key is the lowercased name and the value is the first casing seen.
         */
        public Map<String, String> names = new LinkedHashMap<>();
    }

    // ================= LOAD / SAVE =================

    public static void load() {
        try {
            if (!Files.exists(FILE)) return;

            Reader reader = Files.newBufferedReader(FILE);

            Type type = new TypeToken<Map<String, Profile>>(){}.getType();
            // Gson returns null for an empty file, which is handled below.
            data = GSON.fromJson(reader, type);

            reader.close();

            if (data == null) data = new HashMap<>();

        } catch (Exception e) {
            e.printStackTrace();
            // keep the unreadable history before the next save overwrites it
            try {
                Files.copy(FILE, FILE.resolveSibling("player-info.json.bak"), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception copyFailed) {
                copyFailed.printStackTrace();
            }
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Writer writer = Files.newBufferedWriter(FILE);

            GSON.toJson(data, writer);
            writer.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ================= UPDATE =================

    public static void update(UUID uuid, String name, long now) {
        String id = uuid.toString();
        // Uses the same default-locale toLowerCase as findUUIDByName, so stored keys and lookups
        // match.
        String lower = name.toLowerCase();

        Profile p = data.get(id);

        if (p == null) {
            p = new Profile();
            p.firstSeen = now;
            data.put(id, p);
        }

        p.lastSeen = now;
        // putIfAbsent keeps the first casing, so later re-casings of a known name are not
        // recorded.
        p.names.putIfAbsent(lower, name);

        // auto save every 5 sec
        if (System.currentTimeMillis() - lastSave > 5000) {
            // lastSave starts at 0, so the first update saves at once. Updates between saves exist
            // only in memory.
            lastSave = System.currentTimeMillis();
            save();
        }
    }

    public static Profile get(UUID uuid) {
        return data.get(uuid.toString());
    }

    // ================= CASE LOOKUP =================

    public static UUID findUUIDByName(String input) {
        String lower = input.toLowerCase();

        // If several UUIDs share a name, the first one in HashMap iteration order wins, and that
        // order is unspecified.
        for (var entry : data.entrySet()) {
            if (entry.getValue().names.containsKey(lower)) {
                return UUID.fromString(entry.getKey());
            }
        }

        return null;
    }
}
