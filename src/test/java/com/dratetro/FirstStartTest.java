/*
 * Checks a first start on one client, which GameTest starts once in this JVM and all four tests
 * share, so state left by one test is seen by the next. The tests drive it through play or direct
 * manager calls and read keybind_swap.json back with saved().
 */
package com.dratetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dratetro.keybindswap.KeybindSwapManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

/** A game folder with no config file. */
class FirstStartTest extends GameTest {
    @Test
    void loadingRunsTheMainAndClientEntrypoints() {
        // startOutput holds everything printed while main ran, log lines included.
        assertTrue(startOutput.contains("INFO speartweaksclient - Hello Fabric world!"));
        // field_1839 lists the hotbar bindings followed by those registered through
        // KeyBindingHelper. Each is turned into name=key so the mod's two keys can be checked.
        List<String> bindings = Arrays.stream(class_310.method_1551().field_1690.field_1839)
                .map(binding -> binding.method_1431() + "=" + binding.method_1428()).toList();
        assertTrue(bindings.containsAll(List.of("key.speartweaksclient.open_gui=key.keyboard.g",
                "key.speartweaksclient.next_profile=key.keyboard.r")));
    }

    @Test
    void withASingleProfileRSwitchesBackToIt() throws IOException {
        assertEquals("[action bar] [Keybinds] Swapped to: Default\n", play("key r"));
        assertEquals("Default", saved().get("activeProfile").getAsString());
    }

    @Test
    void anUnknownProfileNameIsIgnoredAndNothingIsSaved() throws IOException {
        Path config = gameDir.resolve("config/keybind_swap.json");
        // null marks an absent file, so the check holds whether or not an earlier test already
        // saved.
        String before = Files.exists(config) ? Files.readString(config) : null;
        assertEquals("", printed(() -> KeybindSwapManager.getInstance().switchProfile("Nope")));
        assertEquals(before, Files.exists(config) ? Files.readString(config) : null);
        assertEquals("Default", KeybindSwapManager.getInstance().getActiveProfileName());
    }

    @Test
    void withNoPlayerTheFeedbackIsDropped() throws IOException {
        // Deleting the file first makes the later saved() prove that this R press wrote it again.
        Files.deleteIfExists(gameDir.resolve("config/keybind_swap.json"));
        class_310.method_1551().field_1724 = null;
        try {
            assertEquals("", play("key r"));
        } finally {
            // Restored in finally, since later tests reuse this client.
            class_310.method_1551().field_1724 = new class_746();
        }
        assertEquals("Default", saved().get("activeProfile").getAsString());
    }
}
