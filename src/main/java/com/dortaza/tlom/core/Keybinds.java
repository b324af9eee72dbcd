/*
 * Creates the single lock-on key binding, with Keyboard.KEY_R as default under the mod's own
 * category, and passes it to ClientRegistry.
 */
package com.dortaza.tlom.core;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@SideOnly(Side.CLIENT)
public class Keybinds {
    /**
     * Stays null until register runs, yet InputHandler and LockOnHandler read it on every key
     * event and client tick.
     */
    public static KeyBinding lockOnKey;

    private static final String CATEGORY = "key.categories.tlom";

    public static void register() {
        lockOnKey = new KeyBinding("key.tlom.lockon", Keyboard.KEY_R, CATEGORY);

        ClientRegistry.registerKeyBinding(lockOnKey);
    }
}
