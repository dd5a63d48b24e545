// Stand-in for the game's GameOptions: the hotbar bindings and every registered binding, kept in
// options.txt in the game folder as one key_<binding>:<key> line each.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304[] field_1852 = new class_304[9];
    public final class_304[] field_1839;
    private final Path file;

    public class_315(Path gameDir) {
        for (int i = 0; i < field_1852.length; i++) {
            field_1852[i] = new class_304("key.hotbar." + (i + 1), class_3675.class_307.field_1668,
                    GLFW.GLFW_KEY_1 + i, class_304.class_11900.field_62556);
        }
        List<class_304> all = new ArrayList<>(List.of(field_1852));
        all.addAll(KeyBindingHelper.REGISTERED);
        this.field_1839 = all.toArray(new class_304[0]);
        this.file = gameDir.resolve("options.txt");
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    int colon = line.indexOf(':');
                    if (line.startsWith("key_")) bind(line.substring(4, colon), class_3675.method_15981(line.substring(colon + 1)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        class_304.method_1426();
    }

    /** Binds the binding with this translation key, as the controls menu does. */
    void bind(String translationKey, class_3675.class_306 key) {
        for (class_304 binding : field_1839) {
            if (binding.method_1431().equals(translationKey)) binding.method_1422(key);
        }
    }

    public void method_1640() {
        List<String> lines = new ArrayList<>();
        // Only key lines are written here; the game's options.txt also stores its other settings.
        for (class_304 binding : field_1839) lines.add("key_" + binding.method_1431() + ":" + binding.method_1428());
        try {
            Files.write(file, lines);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
