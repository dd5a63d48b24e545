/*
 * Registers two client key bindings, defaulting to G and R, and a handler that runs at the end of
 * each client tick: the first key opens the profile screen and the second cycles to the next
 * profile through the manager. The manager singleton is built once the client has started, so
 * stored profiles are loaded and "Default" is captured from the live bindings before either key is
 * used. Both key fields are static and are assigned here, before any tick can read them.
 */
package com.dratetro;

import com.dratetro.keybindswap.KeybindSwapManager;
import com.dratetro.keybindswap.gui.KeybindSwapScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

// ==========================================================
// CLIENT ENTRY POINT
// Runs ONLY on the Render Client
// ==========================================================
@Environment(EnvType.CLIENT)
public class SpearTweaksClientClient implements ClientModInitializer {

    // Define Keybindings
    private static class_304 openGuiKey;
    private static class_304 nextProfileKey;

    @Override
    public void onInitializeClient() {
        // Ensure Manager is ready
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> KeybindSwapManager.getInstance());

        // Register Keys
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.speartweaksclient.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                class_304.class_11900.field_62558
        ));
        nextProfileKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.speartweaksclient.next_profile",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                class_304.class_11900.field_62556
        ));

        // Register Tick Events
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The body runs once for each true result from method_1436, so repeated presses are
            // each handled; for the second key that means several cycle steps.
            while (openGuiKey.method_1436()) {
                // The screen gets a null parent, which its method_25419 later passes back to
                // method_1507 when it closes.
                client.method_1507(new KeybindSwapScreen(null));
            }
            while (nextProfileKey.method_1436()) {
                KeybindSwapManager.getInstance().cycleNextProfile();
            }
        });
    }
}
