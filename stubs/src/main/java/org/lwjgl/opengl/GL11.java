// Stand-in for LWJGL 2's GL11 constants.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_TRIANGLES = 4;
}
