// Stand-in for the game's input utilities (InputUtil): the keyboard keys by code and by
// translation key. Letters, digits, keypad digits and escape are known.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    private static final Map<Integer, class_306> BY_CODE = new HashMap<>();
    private static final Map<String, class_306> BY_TRANSLATION_KEY = new HashMap<>();
    private static final class_306 UNKNOWN = new class_306(GLFW.GLFW_KEY_UNKNOWN, "key.keyboard.unknown", "Unknown");

    static {
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            add(letter, String.valueOf(letter).toLowerCase(), String.valueOf(letter));
        }
        for (int digit = 0; digit <= 9; digit++) {
            add(GLFW.GLFW_KEY_0 + digit, String.valueOf(digit), String.valueOf(digit));
            add(GLFW.GLFW_KEY_KP_0 + digit, "keypad." + digit, "Keypad " + digit);
        }
        add(GLFW.GLFW_KEY_ESCAPE, "escape", "Escape");
    }

    private static void add(int code, String name, String displayName) {
        class_306 key = new class_306(code, "key.keyboard." + name, displayName);
        BY_CODE.put(code, key);
        BY_TRANSLATION_KEY.put(key.translationKey, key);
    }

    public static class_306 method_15981(String translationKey) {
        return BY_TRANSLATION_KEY.getOrDefault(translationKey, UNKNOWN);
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) {
            return BY_CODE.getOrDefault(code, UNKNOWN);
        }
    }

    public static final class class_306 {
        final int code;
        final String translationKey;
        private final String displayName;

        private class_306(int code, String translationKey, String displayName) {
            this.code = code;
            this.translationKey = translationKey;
            this.displayName = displayName;
        }

        public class_2561 method_27445() {
            // This is a fixed name here, whereas the game's keys take their names from the
            // keyboard layout through GLFW, or from a translation.
            return class_2561.method_43470(displayName);
        }
    }
}
