/*
 * Stores keybinding profiles in a pretty-printed keybind_swap.json in the loader's config
 * directory. The file has a top-level "activeProfile" string and a "profiles" object that maps
 * each profile name to an object of binding name to string value. Profiles and the active name are
 * read by separate calls, each of which opens and parses the whole file. A missing file gives an
 * empty map or "Default". Every save rebuilds and overwrites the whole file from the map it is
 * given, and read or write errors are printed and then dropped.
 */
package com.dratetro.keybindswap.config;

import com.dratetro.keybindswap.profile.KeybindProfile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

// ==========================================================
// CONFIG (File Handling)
// ==========================================================
@Environment(EnvType.CLIENT)
public class KeybindSwapConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path configPath;

    public KeybindSwapConfig() {
        this.configPath = FabricLoader.getInstance().getConfigDir().resolve("keybind_swap.json");
    }

    /**
     * Does nothing; reading happens in getProfiles and getActiveProfile.
     */
    public void load() {}

    public Map<String, KeybindProfile> getProfiles() {
        Map<String, KeybindProfile> profiles = new HashMap<>();
        // No file yet means no stored profiles; the manager then adds "Default" itself.
        if (!Files.exists(configPath)) return profiles;
        try (Reader reader = Files.newBufferedReader(configPath)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            // A root without "profiles" also yields an empty map.
            if (root.has("profiles")) {
                JsonObject profilesObj = root.getAsJsonObject("profiles");
                for (String profileName : profilesObj.keySet()) {
                    JsonObject profileData = profilesObj.getAsJsonObject(profileName);
                    Map<String, String> keybindings = new HashMap<>();
                    for (String keyName : profileData.keySet()) {
                        // Each binding value is read with getAsString, so values come back as
                        // strings whatever their JSON form.
                        keybindings.put(keyName, profileData.get(keyName).getAsString());
                    }
                    profiles.put(profileName, new KeybindProfile(keybindings));
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
        return profiles;
    }

    public String getActiveProfile() {
        if (!Files.exists(configPath)) return "Default";
        try (Reader reader = Files.newBufferedReader(configPath)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            // Falls through to "Default" when the key is absent or reading fails.
            if (root.has("activeProfile")) return root.get("activeProfile").getAsString();
        } catch (Exception e) { e.printStackTrace(); }
        return "Default";
    }

    public void saveProfiles(Map<String, KeybindProfile> profiles, String activeProfile) {
        JsonObject root = new JsonObject();
        // Example output: {"activeProfile": "PvP", "profiles": {"Default": {...}, "PvP": {...}}},
        // with bindings written as string properties.
        root.addProperty("activeProfile", activeProfile);
        JsonObject profilesObj = new JsonObject();
        for (Map.Entry<String, KeybindProfile> entry : profiles.entrySet()) {
            JsonObject profileData = new JsonObject();
            for (Map.Entry<String, String> binding : entry.getValue().getKeybindings().entrySet()) {
                profileData.addProperty(binding.getKey(), binding.getValue());
            }
            profilesObj.add(entry.getKey(), profileData);
        }
        root.add("profiles", profilesObj);
        // newBufferedWriter replaces the existing file contents, so the file holds only what this
        // call wrote.
        try (Writer writer = Files.newBufferedWriter(configPath)) {
            GSON.toJson(root, writer);
        } catch (Exception e) { e.printStackTrace(); }
    }
}
