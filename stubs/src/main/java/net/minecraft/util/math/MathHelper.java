// Stand-in for the game's maths helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }

    /**
     * Exact here; the game's version approximates with lookup tables.
     */
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }

    public static float func_76142_g(float degrees) {
        degrees %= 360.0F;
        return degrees >= 180.0F ? degrees - 360.0F : degrees < -180.0F ? degrees + 360.0F : degrees;
    }

    public static float func_76131_a(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
