// Stand-in for the game's client: loads the mod jar as Forge does and plays typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.lwjgl.input.Keyboard;

public class Main {
    public static final Map<String, Entity> mobs = new HashMap<>();
    private static final List<Method> handlers = new ArrayList<>();
    private static final Properties lang = new Properties();

    public static void main(String[] args) throws Exception {
        load(Paths.get(args[0]));
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                play(line);
            } catch (Exception e) {
                System.out.println("can't play: " + line);
            }
        }
    }

    /** Creates the @Mod class and pre-initialises it; registers each subscriber's handlers. */
    public static void load(Path jar) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toUri().toURL()}, Main.class.getClassLoader());
        Path root = Files.isDirectory(jar) ? jar : FileSystems.newFileSystem(jar, (ClassLoader) null).getPath("/");
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toArray(Path[]::new)) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), true, loader);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                lang.load(loader.getResourceAsStream("assets/" + mod.modid() + "/lang/en_us.lang"));
                Object instance = type.newInstance();
                for (Method m : type.getMethods()) {
                    // Every handler gets a pre-initialisation event whatever its parameter type,
                    // whereas Forge passes each handler the event its parameter names.
                    if (m.isAnnotationPresent(Mod.EventHandler.class)) m.invoke(instance, new FMLPreInitializationEvent());
                }
            }
            // The annotation's side is not checked here, whereas Forge registers a subscriber only
            // on the matching side.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                for (Method m : type.getMethods()) {
                    if (m.isAnnotationPresent(SubscribeEvent.class)) handlers.add(m);
                }
            }
        }
    }

    /** A new world with the player standing at 0 0 0. */
    public static void start() {
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = spawn("spawn player 0 0 0".split(" "));
    }

    public static void play(String line) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "spawn": spawn(w); break;
            case "move": place(mobs.get(w[1]), w); break;
            case "kill": mobs.get(w[1]).alive = false; break;
            case "block": mc.field_71441_e.blocks.add(Arrays.asList(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]))); break;
            case "down":
                int key = key(w[1]);
                Keyboard.down.add(key);
                for (KeyBinding k : mc.keys) {
                    if (k.keyCode == key) k.presses++;
                }
                post(new InputEvent.KeyInputEvent());
                break;
            case "up": Keyboard.down.remove(key(w[1])); break;
            case "tick":
                for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) {
                    if (mc.field_71441_e != null) mc.field_71441_e.entities.forEach(Main::settle);
                    post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                }
                break;
            case "render": post(new RenderWorldLastEvent(w.length > 1 ? Float.parseFloat(w[1]) : 1)); break;
            case "status":
                Entity p = mc.field_71439_g;
                System.out.printf("player at %.2f %.2f %.2f yaw %.2f pitch %.2f%n", p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_70177_z, p.field_70125_A);
                break;
            case "controls":
                for (KeyBinding k : mc.keys) {
                    for (Field f : Keyboard.class.getFields()) {
                        if (f.get(null).equals(k.keyCode)) {
                            System.out.println(lang.getProperty(k.description, k.description) + " (" + lang.getProperty(k.category, k.category) + "): " + f.getName().substring(4));
                        }
                    }
                }
                break;
            case "disconnect":
                post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
                mc.field_71441_e = null;
                mc.field_71439_g = null;
                break;
            default: throw new IllegalArgumentException(line);
        }
    }

    private static int key(String name) throws Exception { return Keyboard.class.getField("KEY_" + name).getInt(null); }

    private static Entity spawn(String[] w) {
        Entity e = new Entity(Minecraft.func_71410_x().field_71441_e, 0.6F, 1.8F);
        place(e, w);
        e.field_70170_p.entities.add(e);
        mobs.put(w[1], e);
        settle(e);
        return e;
    }

    private static void place(Entity e, String[] w) {
        e.field_70165_t = Double.parseDouble(w[2]);
        e.field_70163_u = Double.parseDouble(w[3]);
        e.field_70161_v = Double.parseDouble(w[4]);
    }

    private static void settle(Entity e) {
        e.field_70142_S = e.field_70165_t;
        e.field_70137_T = e.field_70163_u;
        e.field_70136_U = e.field_70161_v;
    }

    private static void post(Object event) throws Exception {
        for (Method m : handlers) {
            // Handlers run in discovery order with a null receiver, so only static methods work,
            // and without the priorities or cancellation of Forge's bus.
            if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
        }
    }
}
