/*
 * Holds named keybinding profiles in a name-sorted map, tracks which one is active, and pushes
 * every change through the config so the file follows memory after each create, save, switch or
 * delete. One lazily created instance is shared by the key handler and the screen. The constructor
 * loads stored profiles and the stored active name, then snapshots the game's current bindings as
 * "Default" if the file had none. Switching applies a profile to the game before recording it as
 * active and saving.
 */
package com.dratetro.keybindswap;

import com.dratetro.keybindswap.config.KeybindSwapConfig;
import com.dratetro.keybindswap.profile.KeybindProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

// ==========================================================
// MANAGER (Key Swapping Logic)
// ==========================================================
@Environment(EnvType.CLIENT)
public class KeybindSwapManager {
    private static KeybindSwapManager INSTANCE;
    private final KeybindSwapConfig config;
    private final Map<String, KeybindProfile> profiles;
    private String activeProfileName;

    private KeybindSwapManager() {
        this.config = new KeybindSwapConfig();
        // TreeMap keeps names sorted, which fixes both the cycle order and the order of the
        // screen's list.
        this.profiles = new TreeMap<>();

        // Load state
        this.profiles.putAll(config.getProfiles());
        // The stored name is not checked against the loaded profiles; cycleNextProfile treats an
        // unknown name as index 0.
        this.activeProfileName = config.getActiveProfile();

        if (!profiles.containsKey("Default")) {
            profiles.put("Default", KeybindProfile.createFromCurrentBindings());
        }
    }

    public static KeybindSwapManager getInstance() {
        // Created on the first call; later calls return the same object.
        if (INSTANCE == null) INSTANCE = new KeybindSwapManager();
        return INSTANCE;
    }

    public void cycleNextProfile() {
        if (profiles.isEmpty()) return;
        List<String> names = new ArrayList<>(profiles.keySet());
        // Example: names [Default, Mining, PvP] with PvP active gives index 2, so (2 + 1) % 3 = 0
        // selects Default; an unknown active name starts from 0 and moves to Mining.
        int currentIndex = names.indexOf(activeProfileName);
        if (currentIndex == -1) currentIndex = 0;

        int nextIndex = (currentIndex + 1) % names.size();
        switchProfile(names.get(nextIndex));
    }

    public void switchProfile(String name) {
        // Unknown names are ignored with no save and no feedback.
        if (profiles.containsKey(name)) {
            profiles.get(name).applyToGame();
            this.activeProfileName = name;
            config.saveProfiles(profiles, activeProfileName);
            sendFeedback("§a[Keybinds] §fSwapped to: §e" + name);
        }
    }

    public void createProfile(String name) {
        // An existing name is overwritten with the current bindings; the active profile stays the
        // same.
        profiles.put(name, KeybindProfile.createFromCurrentBindings());
        config.saveProfiles(profiles, activeProfileName);
        sendFeedback("§b[Keybinds] §fCreated: " + name);
    }

    public void updateCurrentProfile() {
        // Replaces the active profile's snapshot with whatever bindings the game currently has.
        profiles.put(activeProfileName, KeybindProfile.createFromCurrentBindings());
        config.saveProfiles(profiles, activeProfileName);
        sendFeedback("§e[Keybinds] §fSaved: " + activeProfileName);
    }

    public void deleteProfile(String name) {
        // "Default" cannot be removed, which keeps it a valid fallback for the switch below.
        if (name.equals("Default")) return;
        profiles.remove(name);
        // Deleting the active profile switches to "Default", which saves as part of the switch;
        // otherwise the save is done directly.
        if (activeProfileName.equals(name)) {
            switchProfile("Default");
        } else {
            config.saveProfiles(profiles, activeProfileName);
        }
    }

    private void sendFeedback(String text) {
        // Feedback is skipped while field_1724 is null.
        if (class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.method_7353(class_2561.method_43470(text), true);
        }
    }

    // Getters for Screen
    public Map<String, KeybindProfile> getProfiles() { return profiles; }
    /**
     * getProfiles above returns the live map, not a copy, so the screen always reads the current
     * state.
     */
    public String getActiveProfileName() { return activeProfileName; }
}
