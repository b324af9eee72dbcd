// Stand-in for the game's vertex buffer: keeps the vertices as text.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    int mode;
    StringBuilder vertices;

    public void func_181668_a(int mode, VertexFormat format) {
        this.mode = mode;
        vertices = new StringBuilder();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertices.append(String.format(" (%.2f %.2f %.2f", x, y, z));
        return this;
    }

    public BufferBuilder func_181666_a(float r, float g, float b, float a) {
        vertices.append(String.format(" colour %.1f %.1f %.1f %.1f)", r, g, b, a));
        return this;
    }

    /**
     * Empty here; the game's builder advances its vertex count.
     */
    public void func_181675_d() {}
}
