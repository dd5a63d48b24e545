package com.dratetro;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game the way its main does, in a game folder of its own, and plays a player's typed
 * input through the client's loop. Surefire gives each test class a JVM of its own.
 */
abstract class GameTest {
    @TempDir
    static Path gameDir;
    static String startOutput;
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("game.dir", gameDir.toString());
        PrintStream console = new PrintStream(output, true, StandardCharsets.UTF_8);
        // Both streams write to one buffer, so logs and render lines come back in the order they
        // were printed.
        System.setOut(console);
        System.setErr(console);
        // Any read of System.in during start sees end of input at once.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        Main.main(new String[0]);
        startOutput = output.toString(StandardCharsets.UTF_8);
    }

    /** Types the commands, one a line, and returns what the game printed meanwhile. */
    static String play(String... commands) {
        // The trailing newline ends the last command's line, and the loop returns when this input
        // runs out.
        System.setIn(new ByteArrayInputStream((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8)));
        return printed(() -> class_310.method_1551().method_1514());
    }

    static String printed(Runnable action) {
        // Reset first so only what this action prints is returned.
        output.reset();
        action.run();
        return output.toString(StandardCharsets.UTF_8);
    }

    static JsonObject saved() throws IOException {
        return savedIn(gameDir);
    }

    static JsonObject savedIn(Path folder) throws IOException {
        return JsonParser.parseString(Files.readString(folder.resolve("config/keybind_swap.json"))).getAsJsonObject();
    }
}
