package com.cylelor.playerinfo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class PlayerInfoModTest {
    /**
     * Relative to the working directory. Every test shares this one file, so each call to play
     * overwrites it before the client starts.
     */
    private static final Path FILE = Path.of("config/player-info.json");
    private static final String NOTCH = "069a79f4-44e9-4726-a5be-fca90e38aaf5";

    /**
     * Writes the saved file, feeds the typed lines in as chat input and captures output as chat.
     * The players are passed as uuid:name tab-list entries.
     */
    private static List<String> play(String saved, String typed, String... players) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, saved);
        PrintStream out = System.out;
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(typed.getBytes(UTF_8)));
        System.setOut(new PrintStream(chat, true, UTF_8));
        try {
            class_310.main(players);
        } finally {
            System.setOut(out);
        }
        return chat.toString(UTF_8).lines().toList();
    }

    @AfterAll
    static void removeSavedFile() throws Exception {
        Files.deleteIfExists(FILE);
    }

    @Test
    void tracksTabListAndAnswersByAnyCase() throws Exception {
        // The name is echoed as typed ("NOTCH"), while the known names keep the tab-list spelling.
        List<String> chat = play("{}", "/playerinfo NOTCH\n/playerinfo nobody\n",
                NOTCH + ":Notch", "853c80ef-3c37-49fd-aa49-938b674adae6:jeb_");

        assertEquals(List.of("Player Info Mod loaded!", "=== Player Info ===", "Name: NOTCH", "UUID: " + NOTCH,
                "First Seen: just now", "Last Seen: just now", "Known Names:", "• Notch",
                "Unknown player (not seen yet)."), chat);
        // Saved names are keyed by their lowercase form.
        assertTrue(Files.readString(FILE).contains("\"notch\":\"Notch\""));
    }

    @Test
    void keepsUnreadableSavedFileBeforeSaving() throws Exception {
        // One blank line is needed: the client runs ticks only before each input line, so no line
        // means no tick and no save.
        play("{broken", "\n", NOTCH + ":Notch");

        Path backup = FILE.resolveSibling("player-info.json.bak");
        assertEquals("{broken", Files.readString(backup));
        Files.delete(backup);
    }

    @Test
    void loadsSavedTimesAndNamesInOrder() throws Exception {
        // 72 hours back should print "3d ago" and 2 hours back "2h ago".
        long hour = 3_600_000, now = System.currentTimeMillis();
        List<String> chat = play("{\"" + NOTCH + "\":{\"firstSeen\":" + (now - 72 * hour)
                + ",\"lastSeen\":" + (now - 2 * hour)
                + ",\"names\":{\"notch\":\"Notch\",\"notch_renamed\":\"Notch_Renamed\"}}}", "/playerinfo notch_RENAMED\n");

        assertEquals(List.of("Player Info Mod loaded!", "=== Player Info ===", "Name: notch_RENAMED", "UUID: " + NOTCH,
                "First Seen: 3d ago", "Last Seen: 2h ago", "Known Names:", "• Notch", "• Notch_Renamed"), chat);
    }
}
