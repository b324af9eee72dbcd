// Stand-in for the game's ray trace result.
package net.minecraft.util.math;

public class RayTraceResult {
    public enum Type { MISS, BLOCK }

    public final Type field_72313_a;

    public RayTraceResult(Type type) { field_72313_a = type; }
}
