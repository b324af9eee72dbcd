package com.dortaza.tlom;

import com.dortaza.tlom.core.Keybinds;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The mod's entry point; registers the lock-on key before any handler reads it.
 */
@Mod(modid = "tlom")
@SideOnly(Side.CLIENT)
public class LockOnMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Keybinds.register();
    }
}
