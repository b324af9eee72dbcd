// Stand-in for the game's tessellator: draw prints the mode, the translation and the vertices.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() { return instance; }

    public BufferBuilder func_178180_c() { return buffer; }

    public void func_78381_a() {
        double[] t = GlStateManager.translation;
        System.out.printf("draw mode %d at %.2f %.2f %.2f:%s%n", buffer.mode, t[0], t[1], t[2], buffer.vertices);
    }
}
