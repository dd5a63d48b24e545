/*
 * A full-screen menu for managing profiles. It shows a scrollable list of cards, one per profile
 * in the manager's sorted order, each with a preview of its hotbar keys, above a name field and
 * buttons to create a profile, overwrite the active one, or close. Rendering and click handling
 * each recompute the same list geometry from the screen size and scrollOffset, so a click lands on
 * the card drawn under the cursor. Clicking a card switches to it, and clicking its right edge
 * deletes it. Every action goes straight to the shared manager, which saves at once, and the next
 * frame redraws from the manager's map.
 */
package com.dratetro.keybindswap.gui;

import com.dratetro.keybindswap.KeybindSwapManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;

// ==========================================================
// GUI SCREEN (The Interface)
// ==========================================================
@Environment(EnvType.CLIENT)
public class KeybindSwapScreen extends class_437 {
    /**
     * The screen restored by method_25419 when this one closes.
     */
    private final class_437 parent;
    private final KeybindSwapManager manager;
    private class_342 nameField;

    // Scroll Physics
    private double scrollOffset = 0;
    /**
     * Each card takes entryHeight vertically but is drawn 5 pixels shorter, which leaves a gap
     * between cards.
     */
    private final int listWidth = 340;
    private final int entryHeight = 40;

    public KeybindSwapScreen(class_437 parent) {
        super(class_2561.method_43470("Keybind Profiles"));
        this.parent = parent;
        this.manager = KeybindSwapManager.getInstance();
    }

    /**
     * Lays out two rows of 150-wide controls on either side of the centre, 52 and 28 pixels above
     * the bottom edge, which is below where the list ends.
     */
    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;

        // Bottom Controls
        this.nameField = new class_342(this.field_22793, centerX - 154, this.field_22790 - 52, 150, 20, class_2561.method_43470("Name"));
        this.nameField.method_47404(class_2561.method_43470("New Profile Name...").method_27692(class_124.field_1080));
        this.method_37063(this.nameField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Create Profile"), button -> {
            // Input is trimmed, and a blank name does nothing; a name that already exists is
            // overwritten by the manager with the current bindings.
            String name = this.nameField.method_1882().trim();
            if (!name.isEmpty()) {
                manager.createProfile(name);
                // The field is cleared only after a profile was actually created.
                this.nameField.method_1852("");
            }
        }).method_46434(centerX + 4, this.field_22790 - 52, 150, 20).method_46431());

        // Overwrites the active profile with the game's current bindings.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save Current"), button -> {
            manager.updateCurrentProfile();
        }).method_46434(centerX - 154, this.field_22790 - 28, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            this.method_25419();
        }).method_46434(centerX + 4, this.field_22790 - 28, 150, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);

        // Title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);

        // --- LIST RENDERING ---
        int listLeft = (this.field_22789 / 2) - (listWidth / 2);
        int listTop = 35;
        // The list runs from y 35 to 65 above the bottom edge, leaving room for the two button
        // rows.
        int listBottom = this.field_22790 - 65;

        // List Background
        context.method_25294(listLeft, listTop, listLeft + listWidth, listBottom, 0x66000000);

        List<String> profiles = new ArrayList<>(manager.getProfiles().keySet());
        // The first card sits 5 pixels below the top of the list and is shifted up by the scroll
        // amount.
        int currentY = listTop + 5 - (int) scrollOffset;

        for (String profileName : profiles) {
            // Culling (Don't render things off screen)
            if (currentY + entryHeight > listTop && currentY < listBottom) {

                boolean isActive = profileName.equals(manager.getActiveProfileName());
                // The hover test uses the full entryHeight, so it also covers the 5-pixel gap
                // under the card.
                boolean isHovered = mouseX >= listLeft && mouseX <= listLeft + listWidth && mouseY >= currentY && mouseY <= currentY + entryHeight;

                // --- CARD BACKGROUND ---
                int bgColor = isActive ? 0x6655FF55 : (isHovered ? 0x44FFFFFF : 0x22FFFFFF);
                context.method_25294(listLeft + 5, currentY, listLeft + listWidth - 5, currentY + entryHeight - 5, bgColor);

                // --- TEXT ---
                class_2561 nameText = class_2561.method_43470((isActive ? "► " : "") + profileName).method_27692(isActive ? class_124.field_1060 : class_124.field_1068);
                context.method_51439(this.field_22793, nameText, listLeft + 15, currentY + 5, 0xFFFFFFFF, true);

                // --- HOTKEY PREVIEW ---
                context.method_51439(this.field_22793, getPreviewText(profileName), listLeft + 15, currentY + 18, 0xFFAAAAAA, true);

                // --- DELETE BUTTON (Visual only, logic handled in click) ---
                if (!profileName.equals("Default")) {
                    // The marker is drawn 25 pixels from the right edge; clicks anywhere in the
                    // rightmost 35 pixels count as delete.
                    context.method_51433(this.field_22793, "[X]", listLeft + listWidth - 25, currentY + 10, 0xFFFF5555, true);
                }
            }
            // Y advances for every card, including ones that were not drawn, so later cards keep
            // the same positions as in the click code.
            currentY += entryHeight;
        }

        // Widgets are drawn after the list, so the buttons and field sit on top of it.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * For the active profile, the preview lists the game's live hotbar bindings numbered from 1.
     * For any other profile it looks up the stored object and, if it is a Map, lists integer
     * values under "key.hotbar.1" to "key.hotbar.9". It shows "Saved (Empty)" when none of them
     * match. Any other object, or an exception, gives "Click to view".
     */
    private class_2561 getPreviewText(String profileName) {
        // Gather the Key Names
        class_5250 contentText = class_2561.method_43470("");

        if (profileName.equals(manager.getActiveProfileName())) {
            class_304[] hotbar = class_310.method_1551().field_1690.field_1852;
            for (int i = 0; i < hotbar.length; i++) {
                String name = hotbar[i].method_16007().getString();
                // Shorten Keypad names (Keypad 1 -> #1)
                if (name.startsWith("Keypad ")) name = "#" + name.substring(7);
                contentText.method_10852(class_2561.method_43470((i + 1) + ":").method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470(name + " ").method_27692(class_124.field_1054));
            }
            return contentText;
        } else {
            try {
                Object data = manager.getProfiles().get(profileName);
                if (data instanceof Map) {
                    Map<?, ?> keyData = (Map<?, ?>) data;
                    for (int i = 1; i <= 9; i++) {
                        String lookupKey = "key.hotbar." + i;
                        if (keyData.containsKey(lookupKey)) {
                            Object val = keyData.get(lookupKey);
                            // Only Integer values become key names; entries of any other type are
                            // skipped without a placeholder.
                            if (val instanceof Integer) {
                                int keyCode = (Integer) val;
                                String name = class_3675.class_307.field_1668.method_1447(keyCode).method_27445().getString();
                                // Shorten Keypad names
                                if (name.startsWith("Keypad ")) name = "#" + name.substring(7);
                                contentText.method_10852(class_2561.method_43470(i + ":").method_27692(class_124.field_1080))
                                        .method_10852(class_2561.method_43470(name + " ").method_27692(class_124.field_1054));
                            }
                        }
                    }
                    if (!contentText.getString().isEmpty()) return contentText;
                    return class_2561.method_43470("Saved (Empty)").method_27692(class_124.field_1063);
                }
            } catch (Exception ignored) {}
            return class_2561.method_43470("Click to view").method_27692(class_124.field_1063);
        }
    }

    // --- INTERACTION (Mouse Click) ---
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        class_310 client = class_310.method_1551();
        // Without a window there is nothing to convert, so the click is left to the base handling.
        if (client.method_22683() == null) {
            return super.method_25402(click, doubled);
        }

        // Mouse position converted from window pixels to scaled GUI coordinates
        double mouseX = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480();
        double mouseY = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507();


        // Manual hit detection for the list entries
        int listLeft = (this.field_22789 / 2) - (listWidth / 2);
        int listTop = 35;
        int listBottom = this.field_22790 - 65;

        // Check if click is inside the list viewport
        if (mouseX >= listLeft && mouseX <= listLeft + listWidth && mouseY >= listTop && mouseY <= listBottom) {
            List<String> profiles = new ArrayList<>(manager.getProfiles().keySet());
            // Same starting position and spacing as in rendering, so each hit box matches its
            // drawn card.
            int currentY = listTop + 5 - (int) scrollOffset;

            for (String profileName : profiles) {
                // Check collision with this specific card
                if (mouseY >= currentY && mouseY <= currentY + entryHeight - 5) {

                    // Check Delete Button (X)
                    if (mouseX > listLeft + listWidth - 35 && !profileName.equals("Default")) {
                        manager.deleteProfile(profileName);
                        return true;
                    }

                    // Otherwise Swap Profile
                    manager.switchProfile(profileName);
                    return true;
                }
                currentY += entryHeight;
            }
        }

        return super.method_25402(click, doubled);
    }

    // --- SCROLLING ---
    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Example: 12 profiles give 480 pixels of content; with a height of 300 the visible list
        // is 300 - 100 = 200, which equals listBottom minus listTop, so at most 280 can be
        // scrolled.
        int contentHeight = manager.getProfiles().size() * entryHeight;
        double maxScroll = Math.max(0, contentHeight - (this.field_22790 - 100));

        // Each wheel step moves the list 15 pixels, and a positive scrollY lowers the offset;
        // method_15350 is given the bounds 0 and maxScroll.
        scrollOffset = class_3532.method_15350(scrollOffset - (scrollY * 15), 0, maxScroll);
        // Returning true marks the scroll as handled, even when the offset does not change.
        return true;
    }

    @Override
    public void method_25419() {
        // The stored parent goes back to method_1507; when the screen was opened by the key, that
        // parent is null.
        class_310.method_1551().method_1507(parent);
    }
}
