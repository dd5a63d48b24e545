/*
 * Checks what survives a restart. Each runGame call starts main in a new JVM, but all calls of one
 * test share the same temporary game folder, so the keybind_swap.json and options.txt written by
 * one run are what the next run loads. Commands reach the child on its standard input, and its
 * merged stdout and stderr come back as one string for the tests to search.
 */
package com.dratetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts on what the game folder holds, each game in a JVM of its own, as a player starts it again. */
class GameFolderTest {
    @TempDir
    Path gameDir;

    String runGame(String... commands) throws Exception {
        // The child uses the same java binary and class path as the test, and game.dir points its
        // game folder at the temporary folder.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dgame.dir=" + gameDir, "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
                Main.class.getName()).redirectErrorStream(true).start();
        // Closing the child's input lets the client's readLine reach end of input, which ends its
        // run loop.
        try (OutputStream input = game.getOutputStream()) {
            input.write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor so that a full pipe cannot stall the child.
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        game.waitFor();
        return output;
    }

    void writeConfig(String json) throws Exception {
        Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("keybind_swap.json"), json);
    }

    @Test
    void theFirstStartSnapshotsDefaultFromTheBindingsAsTheClientStarted() throws Exception {
        // hotbar.1 is rebound before the first save, yet Default stores key.keyboard.1, so it
        // holds the bindings the client started with.
        runGame("bind key.hotbar.1 keypad.1", "key r");
        JsonObject saved = GameTest.savedIn(gameDir);
        assertEquals("Default", saved.get("activeProfile").getAsString());
        assertEquals("key.keyboard.1", saved.getAsJsonObject("profiles").getAsJsonObject("Default").get("key.hotbar.1").getAsString());
    }

    @Test
    void profilesTheActiveNameAndTheBindingsComeBackAfterARestart() throws Exception {
        // PvP is created while hotbar.1 is on keypad.1, then hotbar.1 is rebound to 1, and R moves
        // from Default to PvP, the next sorted name. The second run must therefore show PvP
        // active, with its keys on its card.
        runGame("bind key.hotbar.1 keypad.1", "key g", "click 63 194", "type PvP", "click 292 194",
                "key escape", "bind key.hotbar.1 1", "key r");
        String shown = runGame("key g", "render");
        assertTrue(shown.contains("\n58,45 Default\n58,58 Click to view\n58,85 ► PvP\n58,98 1:#1 2:2 "), shown);
    }

    @Test
    void anActiveNameThatIsNoProfilesCyclesToTheSecondSortedName() throws Exception {
        // Sorted, the names are Alpha, Beta, Default, and R with an unknown active name lands on
        // the second, Beta.
        writeConfig("{\"activeProfile\": \"Gone\", \"profiles\": {\"Alpha\": {}, \"Beta\": {}, \"Default\": {}}}");
        assertTrue(runGame("key r").contains("[action bar] [Keybinds] Swapped to: Beta\n"));
    }

    @Test
    void anEmptyConfigFileReadsNoProfilesAndLeavesDefaultActive() throws Exception {
        writeConfig("");
        String shown = runGame("key g", "render");
        assertTrue(shown.contains("\n58,45 ► Default\n58,58 1:1 2:2 "), shown);
        assertFalse(shown.contains("[X]"), shown);
    }
}
