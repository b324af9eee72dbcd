// Stand-in for the game's GL state: keeps push/pop and the translation; the other calls do nothing.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA, ONE }
    public enum DestFactor { ONE_MINUS_SRC_ALPHA, ZERO }

    static double[] translation = new double[3];
    private static final Deque<double[]> stack = new ArrayDeque<>();

    public static void func_179094_E() { stack.push(translation.clone()); }
    public static void func_179121_F() { translation = stack.pop(); }
    public static void func_179137_b(double x, double y, double z) {
        translation[0] += x;
        translation[1] += y;
        translation[2] += z;
    }
    /**
     * Rotation and scale are ignored here, so the printed translation is a plain sum; the game
     * folds them into the matrix.
     */
    public static void func_179114_b(float angle, float x, float y, float z) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179140_f() {}
    public static void func_179090_x() {}
    public static void func_179129_p() {}
    public static void func_179147_l() {}
    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}
    public static void func_179132_a(boolean depthMask) {}
    public static void func_179084_k() {}
    public static void func_179089_o() {}
    public static void func_179098_w() {}
    public static void func_179145_e() {}
    public static void func_179131_c(float r, float g, float b, float a) {}
}
