/*
 * Flips lock-on through LockOnHandler.toggleLockOn on each client key input event in which
 * Keybinds.lockOnKey.func_151468_f() returns true.
 */
package com.dortaza.tlom.core;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "tlom", value = Side.CLIENT)
@SideOnly(Side.CLIENT)
public class InputHandler {
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // Keybinds.register must have run before the first key event, because lockOnKey is null
        // until then.
        if (Keybinds.lockOnKey.func_151468_f()) {
            LockOnHandler.toggleLockOn();
        }
    }
}
