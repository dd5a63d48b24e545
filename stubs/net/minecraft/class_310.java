// Stand-in for the game's client (MinecraftClient): a player in the world, the options, mouse,
// window and open screen. Its run loop takes a player's input as typed commands, one a line, and
// runs one client tick after each.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724 = new class_746();
    public final class_315 field_1690;
    public final class_312 field_1729 = new class_312();
    public class_437 field_1755;
    private final class_1041 window = new class_1041();

    public class_310(Path gameDir) {
        instance = this;
        this.field_1690 = new class_315(gameDir);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        // Here the old screen is dropped without its removed() call, and a null screen stays null.
        // The game calls removed() first and opens the title screen when no world is loaded.
        this.field_1755 = screen;
        if (screen != null) screen.init(window.method_4486(), window.method_4502());
    }

    public void method_1514() {
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        try {
            for (String line = input.readLine(); line != null; line = input.readLine()) {
                if (line.isBlank()) continue;
                handle(line.split(" ", 2));
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(String[] command) {
        String argument = command.length > 1 ? command[1] : "";
        String[] words = argument.split(" ");
        if (command[0].equals("key")) {
            class_3675.class_306 key = class_3675.method_15981("key.keyboard." + argument);
            if (field_1755 == null) class_304.press(key);
            else if (key.code == GLFW.GLFW_KEY_ESCAPE) field_1755.method_25419();
        } else if (command[0].equals("bind")) {
            field_1690.bind(words[0], class_3675.method_15981("key.keyboard." + words[1]));
            class_304.method_1426();
            field_1690.method_1640();
        } else if (field_1755 == null) {
            System.out.println("no screen");
        } else if (command[0].equals("click")) {
            double x = Double.parseDouble(words[0]);
            double y = Double.parseDouble(words[1]);
            field_1729.x = x * window.method_4480() / window.method_4486();
            field_1729.y = y * window.method_4507() / window.method_4502();
            field_1755.method_25402(new class_11909(x, y), false);
        } else if (command[0].equals("type")) {
            field_1755.type(argument);
        } else if (command[0].equals("scroll")) {
            field_1755.method_25401(mouseX(), mouseY(), 0, Double.parseDouble(argument));
        } else if (command[0].equals("render")) {
            field_1755.method_25394(new class_332(), (int) mouseX(), (int) mouseY(), 0);
        }
    }

    private double mouseX() {
        return field_1729.x * window.method_4486() / window.method_4480();
    }

    private double mouseY() {
        return field_1729.y * window.method_4502() / window.method_4507();
    }
}
