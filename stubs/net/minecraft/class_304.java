// Stand-in for the game's KeyBinding: counts the presses queued for it, reached through a
// key-code lookup that method_1426 rebuilds after rebinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private static final Map<Integer, class_304> BY_KEY_CODE = new HashMap<>();
    private final String translationKey;
    private class_3675.class_306 boundKey;
    private int queuedPresses;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.boundKey = type.method_1447(code);
        ALL.add(this);
        BY_KEY_CODE.put(boundKey.code, this);
    }

    /** A key press queues one press on the binding the key reaches, if any. */
    static void press(class_3675.class_306 key) {
        class_304 binding = BY_KEY_CODE.get(key.code);
        if (binding != null) binding.queuedPresses++;
    }

    public boolean method_1436() {
        if (queuedPresses == 0) return false;
        queuedPresses--;
        return true;
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1428() {
        return boundKey.translationKey;
    }

    public void method_1422(class_3675.class_306 key) {
        this.boundKey = key;
    }

    public static void method_1426() {
        BY_KEY_CODE.clear();
        for (class_304 binding : ALL) BY_KEY_CODE.put(binding.boundKey.code, binding);
    }

    public class_2561 method_16007() {
        return boundKey.method_27445();
    }

    public enum class_11900 {
        field_62556,
        field_62558
    }
}
