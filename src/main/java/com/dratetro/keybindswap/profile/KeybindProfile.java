/*
 * Holds string-to-string bindings, keyed by each class_304's method_1431 value, that can be
 * captured from the running client and written back to it. createFromCurrentBindings records every
 * entry of field_1839. applyToGame walks the same array and updates only the entries whose key the
 * profile holds.
 */
package com.dratetro.keybindswap.profile;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KeybindProfile {
    private final Map<String, String> keybindings = new HashMap<>();

    public KeybindProfile(Map<String, String> bindings) {
        // The entries are copied into this profile's own map, so later changes to the caller's map
        // do not affect it.
        this.keybindings.putAll(bindings);
    }

    public static KeybindProfile createFromCurrentBindings() {
        Map<String, String> current = new HashMap<>();
        for (class_304 binding : class_310.method_1551().field_1690.field_1839) {
            current.put(binding.method_1431(), binding.method_1428());
        }
        return new KeybindProfile(current);
    }

    public void applyToGame() {
        class_310 client = class_310.method_1551();
        for (class_304 binding : client.field_1690.field_1839) {
            // Bindings absent from the profile keep their current value.
            if (this.keybindings.containsKey(binding.method_1431())) {
                binding.method_1422(class_3675.method_15981(this.keybindings.get(binding.method_1431())));
            }
        }
        // Runs once after the loop, so it sees every updated binding.
        class_304.method_1426();
        client.field_1690.method_1640();
    }

    public Map<String, String> getKeybindings() {
        // Returns the internal map itself, so edits by callers change this profile.
        return this.keybindings;
    }
}
