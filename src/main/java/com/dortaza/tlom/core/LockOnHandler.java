/*
 * Keeps a client-side lock on one entity and turns the player's view toward it each tick.
 * toggleLockOn either drops the lock or picks the first entity, ordered by player.func_70068_e,
 * that is not the player, passes func_70089_S and is in sight within LOCK_ON_RANGE. While locked,
 * a fresh TAB press in onClientTick cycles through candidates in twice that range. isLockedOn and
 * targetEntity are shared static state that RenderHandler reads, and disableLockOn clears both
 * together. Each tick the lock is dropped once the target fails func_70089_S, loses sight or is
 * past twice LOCK_ON_RANGE, and leaving a server clears it too.
 */
package com.dortaza.tlom.core;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

@Mod.EventBusSubscriber(modid = "tlom", value = Side.CLIENT)
@SideOnly(Side.CLIENT)
public class LockOnHandler {

    /**
     * Only set together with targetEntity: findAndSetTarget sets both, disableLockOn clears both.
     */
    private static boolean isLockedOn = false;
    private static Entity targetEntity = null;
    /**
     * Radius for the first pick; switching and the per-tick keep check both use twice this, 20.0.
     */
    private static final double LOCK_ON_RANGE = 10.0D;
    /**
     * Most degrees yaw or pitch may move per tick, so a 40-degree gap closes over three ticks: 15,
     * 15, then 10.
     */
    private static final float ROTATION_SPEED = 15.0F;

    /**
     * Cleared whenever no lock is held, so a TAB already held when a lock starts counts as a fresh
     * press on the first locked tick.
     */
    private static boolean tabWasDown = false;

    public static boolean isLockedOn() { return isLockedOn; }
    public static Entity getTargetEntity() { return targetEntity; }

    public static void toggleLockOn() {
        if (isLockedOn) {
            disableLockOn();
        } else {
            findAndSetTarget();
        }
    }

    public static void disableLockOn() {
        isLockedOn = false;
        targetEntity = null;
    }

    /**
     * Leaves the lock off through disableLockOn when nothing qualifies; among candidates with
     * func_70068_e values 9 and 4, the one at 4 is chosen.
     */
    private static void findAndSetTarget() {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        Entity player = mc.field_71439_g;
        // Without a world or player nothing changes, so a toggle then leaves the lock off.
        if (world == null || player == null) return;

        List<Entity> nearbyEntities = world.func_72872_a(Entity.class,
                player.func_174813_aQ().func_186662_g(LOCK_ON_RANGE));

        List<Entity> potentialTargets = nearbyEntities.stream()
                .filter(entity -> entity != player && entity.func_70089_S())
                .filter(entity -> hasLineOfSight(player, entity))
                .sorted(Comparator.comparingDouble(player::func_70068_e))
                .collect(Collectors.toList());

        if (!potentialTargets.isEmpty()) {
            targetEntity = potentialTargets.get(0);
            isLockedOn = true;
        } else {
            disableLockOn();
        }
    }

    // Called from onClientTick when TAB is pressed while locked on
    public static void switchToNextTarget() {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        Entity player = mc.field_71439_g;
        // Does nothing unless a lock with a target is already held.
        if (world == null || player == null || !isLockedOn || targetEntity == null) return;

        // Searches twice LOCK_ON_RANGE so any target the tick check still keeps can be cycled to.
        List<Entity> nearbyEntities = world.func_72872_a(Entity.class,
                player.func_174813_aQ().func_186662_g(LOCK_ON_RANGE * 2));

        List<Entity> potentialTargets = nearbyEntities.stream()
                .filter(entity -> entity != player && entity.func_70089_S())
                .filter(entity -> hasLineOfSight(player, entity))
                .sorted(Comparator.comparingDouble(player::func_70068_e))
                .collect(Collectors.toList());

        if (potentialTargets.isEmpty()) {
            disableLockOn();
            return;
        }

        // If the current target dropped out of the list, findAndSetTarget restarts from the first
        // candidate within the smaller LOCK_ON_RANGE and may clear the lock.
        int currentTargetIndex = potentialTargets.indexOf(targetEntity);
        if (currentTargetIndex != -1) {
            // Wraps past the last: with 3 candidates and the current at index 2, (2 + 1) % 3 gives
            // index 0; with one candidate the same target stays.
            int nextTargetIndex = (currentTargetIndex + 1) % potentialTargets.size();
            targetEntity = potentialTargets.get(nextTargetIndex);
        } else {
            findAndSetTarget();
        }
    }

    /**
     * Traces between the two positions, each raised by its entity's func_70047_e; sight counts as
     * clear only when the trace returns null or type MISS, so any hit in between blocks it.
     */
    private static boolean hasLineOfSight(Entity fromEntity, Entity toEntity) {
        World world = fromEntity.field_70170_p;
        Vec3d fromVec = new Vec3d(fromEntity.field_70165_t, fromEntity.field_70163_u + fromEntity.func_70047_e(), fromEntity.field_70161_v);
        Vec3d toVec = new Vec3d(toEntity.field_70165_t, toEntity.field_70163_u + toEntity.func_70047_e(), toEntity.field_70161_v);
        RayTraceResult result = world.func_147447_a(fromVec, toVec, false, true, false);
        return result == null || result.field_72313_a == RayTraceResult.Type.MISS;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Both phases fire each tick; handling only END keeps this to once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        if (Keybinds.lockOnKey.func_151468_f()) {
            toggleLockOn();
        }

        if (isLockedOn && targetEntity != null) {
            // --- DIRECT INPUT DETECTION FOR TAB ---
            // 15 is the constant for the TAB key
            boolean tabIsDown = Keyboard.isKeyDown(Keyboard.KEY_TAB);

            // This ensures we only switch targets ONCE per physical key press.
            if (tabIsDown && !tabWasDown) {
                switchToNextTarget();
            }
            tabWasDown = tabIsDown; // Update the state for the next tick
            // --- END OF DIRECT INPUT DETECTION ---

            // A TAB switch that finds no candidate turns lock-on off and clears the target.
            if (targetEntity == null || !targetEntity.func_70089_S() || !hasLineOfSight(mc.field_71439_g, targetEntity) || mc.field_71439_g.func_70068_e(targetEntity) > (LOCK_ON_RANGE * 2) * (LOCK_ON_RANGE * 2)) {
                // func_70068_e is compared against (2 × 10.0)² = 400, so a target beyond 20.0 is
                // dropped.
                disableLockOn();
            } else {
                // Runs every tick the lock holds, so the view keeps following a moving target.
                rotateCameraTowardsTarget(mc.field_71439_g, targetEntity);
            }
        } else {
            tabWasDown = false; // Reset when not locked on
        }
    }

    /**
     * Aims from the player's raised point to the target's; yaw is the angle from dz and dx in
     * degrees minus 90, pitch the negated angle from dy and the horizontal distance.
     */
    private static void rotateCameraTowardsTarget(Entity player, Entity target) {
        double dx = target.field_70165_t - player.field_70165_t;
        double dy = target.field_70163_u + target.func_70047_e() - (player.field_70163_u + player.func_70047_e());
        double dz = target.field_70161_v - player.field_70161_v;
        double horizontalDistance = MathHelper.func_76133_a(dx * dx + dz * dz);
        float targetYaw = (float)(MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
        float targetPitch = (float)(-(MathHelper.func_181159_b(dy, horizontalDistance) * (180D / Math.PI)));
        // Current yaw and pitch are copied to field_70126_B and field_70127_C before being stepped
        // toward the target.
        player.field_70126_B = player.field_70177_z;
        player.field_70127_C = player.field_70125_A;
        player.field_70177_z = smoothRotation(player.field_70177_z, targetYaw, ROTATION_SPEED);
        player.field_70125_A = smoothRotation(player.field_70125_A, targetPitch, ROTATION_SPEED);
    }

    /**
     * The difference is clamped to -speed..speed by func_76131_a, and both it and the result pass
     * through func_76142_g, so no single call turns by more than speed.
     */
    private static float smoothRotation(float currentAngle, float targetAngle, float speed) {
        float angleDiff = MathHelper.func_76142_g(targetAngle - currentAngle);
        float change = MathHelper.func_76131_a(angleDiff, -speed, speed);
        return MathHelper.func_76142_g(currentAngle + change);
    }

    /**
     * Clears the lock on leaving a server so no entity from the old world stays targeted.
     */
    @SubscribeEvent
    public static void onClientDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        disableLockOn();
    }
}
