// Stand-in for the game's client: its world, player (also the viewer) and key bindings.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public WorldClient field_71441_e;
    public Entity field_71439_g;
    public final List<KeyBinding> keys = new ArrayList<>();

    public static Minecraft func_71410_x() { return instance; }

    public Entity func_175606_aa() { return field_71439_g; }
}
