/*
 * Drives the profile screen with typed commands on the client shared from GameTest, reading what
 * render prints as "x,y text" lines and what the config file holds. The @BeforeEach resets the
 * manager to a lone, active Default on the usual keys, so no test depends on the one before it.
 * Widgets are clicked at fixed points on the 427x240 scaled window. rowOf looks up a card's
 * current Y, so clicks follow sorting and scrolling.
 */
package com.dratetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dratetro.keybindswap.KeybindSwapManager;
import com.dratetro.keybindswap.gui.KeybindSwapScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen that G opens, and R; each test starts from Default alone, active, on the usual keys. */
class ProfilesScreenTest extends GameTest {
    /**
     * Each point is where render prints that widget's label, which lies inside the field, Create,
     * Save Current and Done boxes.
     */
    static final String FIELD = "click 63 194";
    static final String CREATE = "click 292 194";
    static final String SAVE = "click 134 218";
    static final String DONE = "click 292 218";

    @BeforeEach
    void backToDefaultAlone() {
        KeybindSwapManager manager = KeybindSwapManager.getInstance();
        manager.switchProfile("Default");
        // deleteProfile leaves Default in place (see defaultIsNeverDeleted), so this sweep ends
        // with Default alone.
        new ArrayList<>(manager.getProfiles().keySet()).forEach(manager::deleteProfile);
        // Escape closes any screen an earlier test left open; with no screen open it is only a key
        // press. The bind then puts hotbar.1 back on key 1.
        play("key escape", "bind key.hotbar.1 1");
        manager.updateCurrentProfile();
    }

    static void create(String... names) {
        for (String name : names) play(FIELD, "type " + name, CREATE);
    }

    /** The Y at which render draws the card's name. */
    static int rowOf(String name) {
        // This multiline pattern matches a line "58,Y name", with the active marker optional. The
        // name is quoted so that its characters match literally. A culled or missing card fails
        // the test.
        Matcher row = Pattern.compile("(?m)^58,(\\d+) (► )?" + Pattern.quote(name) + "$").matcher(play("render"));
        assertTrue(row.find(), name + " is not drawn");
        return Integer.parseInt(row.group(1));
    }

    @Test
    void gOpensTheScreen() {
        play("key g");
        assertInstanceOf(KeybindSwapScreen.class, class_310.method_1551().field_1755);
    }

    @Test
    void theScreenDrawsSortedCardsTheActiveProfilesLiveKeysAndCullsRowsOutOfTheList() {
        play("key g");
        // The profiles are created out of order but drawn sorted. H would be the fifth card, at Y
        // 205, and is culled.
        create("G", "F", "E", "H");
        // Rebinding after the creates shows that Default's card reads the live bindings, while the
        // other cards show "Click to view".
        play("bind key.hotbar.1 keypad.1");
        assertEquals(String.join("\n", "213,10 Keybind Profiles",
                "58,45 ► Default", "58,58 1:#1 2:2 3:3 4:4 5:5 6:6 7:7 8:8 9:9 ",
                "58,85 E", "58,98 Click to view", "358,90 [X]",
                "58,125 F", "58,138 Click to view", "358,130 [X]",
                "58,165 G", "58,178 Click to view", "358,170 [X]",
                "63,194 New Profile Name...", "292,194 Create Profile", "134,218 Save Current", "292,218 Done", ""),
                play("render"));
    }

    @Test
    void createProfileSavesTheTrimmedNameFromTheCurrentBindings() throws IOException {
        // The type argument here is " PvP ", spaces included. The saved name is trimmed, and the
        // field shows its placeholder again.
        play("key g", "bind key.hotbar.1 keypad.1", FIELD, "type  PvP ");
        String shown = play(CREATE, "render");
        assertTrue(shown.startsWith("[action bar] [Keybinds] Created: PvP\n"));
        assertTrue(shown.contains("\n63,194 New Profile Name...\n"));
        assertEquals("key.keyboard.keypad.1",
                saved().getAsJsonObject("profiles").getAsJsonObject("PvP").get("key.hotbar.1").getAsString());
    }

    @Test
    void aBlankOrSpacesOnlyNameCreatesNothing() {
        // Create is pressed on an empty field, then on spaces only, and neither press prints
        // anything.
        assertEquals("", play("key g", CREATE, FIELD, "type    ", CREATE));
        assertEquals(Set.of("Default"), KeybindSwapManager.getInstance().getProfiles().keySet());
    }

    @Test
    void saveCurrentStoresTheBindingsInTheActiveProfile() throws IOException {
        play("key g", "bind key.hotbar.1 keypad.1");
        assertEquals("[action bar] [Keybinds] Saved: Default\n", play(SAVE));
        assertEquals("key.keyboard.keypad.1",
                saved().getAsJsonObject("profiles").getAsJsonObject("Default").get("key.hotbar.1").getAsString());
    }

    @Test
    void clickingACardAppliesItsBindings() throws IOException {
        play("key g", "bind key.hotbar.1 keypad.1");
        create("PvP");
        play("bind key.hotbar.1 1");
        assertEquals("[action bar] [Keybinds] Swapped to: PvP\n", play("click 58 " + rowOf("PvP")));
        // Escape comes first because key presses reach bindings only when no screen is open.
        play("key escape", "key keypad.1");
        assertTrue(class_310.method_1551().field_1690.field_1852[0].method_1436());
        assertTrue(Files.readString(gameDir.resolve("options.txt")).contains("key_key.hotbar.1:key.keyboard.keypad.1\n"));
        assertEquals("PvP", saved().get("activeProfile").getAsString());
    }

    @Test
    void xDeletesAProfileAndDeletingTheActiveOneSwitchesToDefault() throws IOException {
        play("key g");
        create("A", "PvP");
        play("click 58 " + rowOf("PvP"));
        // x 360 falls on the [X] drawn at 358, and deleting the inactive A prints nothing.
        assertEquals("", play("click 360 " + rowOf("A")));
        assertEquals(Set.of("Default", "PvP"), saved().getAsJsonObject("profiles").keySet());
        assertEquals("[action bar] [Keybinds] Swapped to: Default\n", play("click 360 " + rowOf("PvP")));
        assertEquals(Set.of("Default"), saved().getAsJsonObject("profiles").keySet());
        assertEquals("Default", saved().get("activeProfile").getAsString());
    }

    @Test
    void defaultIsNeverDeleted() {
        play("key g");
        // Default's row has no [X]. A click there prints the swap to Default and deletes nothing.
        assertEquals("[action bar] [Keybinds] Swapped to: Default\n", play("click 360 " + rowOf("Default")));
        KeybindSwapManager.getInstance().deleteProfile("Default");
        assertTrue(KeybindSwapManager.getInstance().getProfiles().containsKey("Default"));
    }

    @Test
    void theWheelScrollsTheList15ANotchHeldBetweenZeroAndTheListsOverflow() {
        play("key g");
        create("A", "B", "C", "D", "E");
        // One notch down moves A from 45 to 30, which is 15 a notch.
        play("scroll -1");
        assertEquals(30, rowOf("A"));
        // Five notches up would give 105, but the offset stops at zero, so A is back at 45.
        play("scroll 5");
        assertEquals(45, rowOf("A"));
        // Six cards of 40 overflow the 140 high list by 100, which leaves E as the last full card.
        play("scroll -20");
        // E is the sixth card: 45 + 5 × 40 = 245 unscrolled, and the offset capped at 100 leaves
        // it at 145.
        assertEquals(145, rowOf("E"));
    }

    @Test
    void doneClosesTheScreen() {
        assertEquals("no screen\n", play("key g", DONE, "render"));
        assertNull(class_310.method_1551().field_1755);
    }

    @Test
    void rSwitchesToTheNextProfileInSortedOrderAndWraps() {
        play("key g");
        create("PvP", "A");
        // Sorted, the names are A, Default, PvP, with Default active, so R goes to PvP and then
        // wraps to A.
        assertEquals("[action bar] [Keybinds] Swapped to: PvP\n[action bar] [Keybinds] Swapped to: A\n",
                play("key escape", "key r", "key r"));
    }
}
