/*
 * Draws a red triangle above the locked target after the world renders, reading LockOnHandler's
 * state every frame. onRenderWorldLast checks for a lock and a target, then renderLockOnMarker
 * blends previous and current positions of viewer and target by partialTicks. It places the marker
 * relative to the viewer, turns it by the viewer's yaw and pitch, and draws it between paired
 * GlStateManager calls that change and then reset matrix, texture, lighting, culling, blend and
 * depth-write state.
 */
package com.dortaza.tlom.core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(modid = "tlom", value = Side.CLIENT)
@SideOnly(Side.CLIENT)
public class RenderHandler {

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        if (LockOnHandler.isLockedOn()) {
            Entity target = LockOnHandler.getTargetEntity();
            if (target != null) {
                renderLockOnMarker(target, event.getPartialTicks());
            }
        }
    }

    private static void renderLockOnMarker(Entity target, float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity viewer = mc.func_175606_aa();
        // With no view entity there is no position to draw from, so nothing is drawn.
        if (viewer == null) return;

        // Each coordinate is field_70142_S + (field_70165_t - field_70142_S) × partialTicks, and
        // likewise for Y and Z; with 10, 12 and 0.25 this gives 10.5.
        double viewerX = viewer.field_70142_S + (viewer.field_70165_t - viewer.field_70142_S) * partialTicks;
        double viewerY = viewer.field_70137_T + (viewer.field_70163_u - viewer.field_70137_T) * partialTicks;
        double viewerZ = viewer.field_70136_U + (viewer.field_70161_v - viewer.field_70136_U) * partialTicks;
        double targetX = target.field_70142_S + (target.field_70165_t - target.field_70142_S) * partialTicks;
        double targetY = target.field_70137_T + (target.field_70163_u - target.field_70137_T) * partialTicks;
        double targetZ = target.field_70136_U + (target.field_70161_v - target.field_70136_U) * partialTicks;
        // Subtracting the viewer's position gives viewer-relative offsets; Y is raised by the
        // target's field_70131_O plus 0.5 so the marker sits above it.
        double renderX = targetX - viewerX;
        double renderY = targetY - viewerY + target.field_70131_O + 0.5;
        double renderZ = targetZ - viewerZ;

        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(renderX, renderY, renderZ);
        // Negated viewer yaw and then viewer pitch turn the flat triangle toward the viewer before
        // it is scaled to 0.3.
        GlStateManager.func_179114_b(-viewer.field_70177_z, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(viewer.field_70125_A, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(0.3F, 0.3F, 0.3F);
        GlStateManager.func_179140_f();
        GlStateManager.func_179090_x();
        GlStateManager.func_179129_p();
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        // Depth writes are off only for this one draw and are turned back on right after it.
        GlStateManager.func_179132_a(false);
        bufferbuilder.func_181668_a(GL11.GL_TRIANGLES, DefaultVertexFormats.field_181706_f);

        // Marker color: opaque red
        float red = 1.0F, green = 0.0F, blue = 0.0F, alpha = 1.0F;

        // Tip at y -0.5 below a base running from x -0.5 to 0.5 at y 0.5, so the triangle points
        // down at the target and ends 0.3 wide after scaling.
        bufferbuilder.func_181662_b(0.0D, -0.5D, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
        bufferbuilder.func_181662_b(-0.5D, 0.5D, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
        bufferbuilder.func_181662_b(0.5D, 0.5D, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179084_k();
        GlStateManager.func_179089_o();
        GlStateManager.func_179098_w();
        GlStateManager.func_179145_e();
        // Colour is reset to opaque white so draws after this one are not tinted.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179121_F();
    }
}
