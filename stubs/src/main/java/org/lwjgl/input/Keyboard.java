// Stand-in for LWJGL 2's keyboard: the keys held down, set by the stand-in client.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    public static final int KEY_TAB = 15, KEY_R = 19;
    public static final Set<Integer> down = new HashSet<>();

    public static boolean isKeyDown(int key) { return down.contains(key); }
}
