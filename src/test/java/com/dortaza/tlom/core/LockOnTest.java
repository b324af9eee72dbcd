/*
 * Runs the mod in the scripted client from Main: classes load once, each test drops any lock and
 * starts a new world with the player at the origin, and play sends commands and returns what they
 * printed. Assertions read the lock through LockOnHandler and the camera from the player's yaw and
 * pitch fields.
 */
package com.dortaza.tlom.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the mod through the stand-in client: loaded from target/classes, events posted by commands.
 */
public class LockOnTest {
    /**
     * Three opaque red vertices as BufferBuilder prints them, following the translation that
     * Tessellator prints first.
     */
    private static final String MARKER = ": (0.00 -0.50 0.00 colour 1.0 0.0 0.0 1.0) (-0.50 0.50 0.00 colour 1.0 0.0 0.0 1.0)"
            + " (0.50 0.50 0.00 colour 1.0 0.0 0.0 1.0)";

    @BeforeClass
    public static void load() throws Exception {
        // Once per class: load appends to a static handler list, so loading per test would deliver
        // each event twice.
        Main.load(Paths.get("target/classes"));
    }

    @Before
    public void start() throws Exception {
        // Posting the disconnect event drops a lock left by the previous test before the new world
        // exists.
        play("disconnect");
        Main.start();
    }

    /**
     * Output goes to a buffer, and System.out is restored in finally even when a command throws.
     */
    private static String play(String... commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            for (String command : commands) Main.play(command);
        } finally {
            System.setOut(out);
        }
        return printed.toString().trim();
    }

    private static Entity player() { return Minecraft.func_71410_x().field_71439_g; }

    private static void assertTarget(String name) { assertSame(Main.mobs.get(name), LockOnHandler.getTargetEntity()); }

    @Test
    public void loadingRegistersTheLockOnKeyOnR() throws Exception {
        assertEquals("Lock On (Lock-On): R", play("controls"));
    }

    @Test
    public void rLocksOnToTheNearestVisibleLivingEntityInRangeAndReleases() throws Exception {
        play("spawn out 11 0 0", "down R", "up R");
        assertFalse(LockOnHandler.isLockedOn());
        // Only near qualifies: dead is killed, the eye line to hidden (both eyes at 1.53) crosses
        // the block between x -2 and -1, and near at 5 is closer than far at 6.
        play("spawn dead 1 0 0", "kill dead", "spawn hidden -3 0 1", "block -2 1 0", "spawn far 6 0 0", "spawn near 3 0 4", "down R", "up R");
        assertTarget("near");
        play("down R", "up R");
        assertFalse(LockOnHandler.isLockedOn());
    }

    @Test
    public void tabSwitchesOncePerPressByDistanceAndWraps() throws Exception {
        // tick 2 with TAB held checks one switch per press; from a at 5, the next by distance is b
        // at 12.
        play("spawn a 3 0 4", "spawn b 12 0 0", "down R", "up R", "down TAB", "tick 2", "up TAB", "tick");
        assertTarget("b");
        play("down TAB", "tick", "up TAB", "tick");
        assertTarget("a");
        play("kill a", "spawn c 0 0 6", "down TAB", "tick", "up TAB");
        assertTarget("c");
        play("tick", "kill c", "down TAB", "tick");
        assertFalse(LockOnHandler.isLockedOn());
    }

    @Test
    public void eachTickTurnsTheCameraAtMost15DegreesTowardTheEyesTheShortWay() throws Exception {
        play("spawn a 3 3 4", "down R", "up R", "tick");
        // The target's eyes are 3 up, 3 across and 4 ahead, giving yaw -36.87 and pitch -30.96,
        // reached by steps of 15, 15 and the remaining 6.87 (pitch 0.96).
        assertEquals(-15, player().field_70177_z, 1e-3);
        assertEquals(-15, player().field_70125_A, 1e-3);
        play("tick 2");
        assertEquals(-36.87, player().field_70177_z, 0.01);
        assertEquals(-30.96, player().field_70125_A, 0.01);
        player().field_70177_z = 170;
        // From yaw 170 the goal is about -170.54, which is 19.46 degrees away the short way, so
        // one tick gives 185, read as -175.
        play("move a 1 3 -6", "tick");
        assertEquals(-175, player().field_70177_z, 1e-3);
    }

    @Test
    public void lockReleasesWhenTheTargetDiesIsHiddenOrIsTooFar() throws Exception {
        play("spawn a 3 0 4", "down R", "up R", "kill a", "tick");
        assertFalse(LockOnHandler.isLockedOn());
        play("spawn b 1 0 5", "down R", "up R", "block 0 1 2", "tick");
        assertFalse(LockOnHandler.isLockedOn());
        // c stays locked at 19 blocks and is dropped at 21.
        play("spawn c 0 0 -5", "down R", "up R", "move c 0 0 -19", "tick");
        assertTarget("c");
        play("move c 0 0 -21", "tick");
        assertFalse(LockOnHandler.isLockedOn());
    }

    @Test
    public void markerIsDrawnAboveTheTargetOnlyWhileLockedOn() throws Exception {
        assertEquals("", play("render"));
        play("spawn a 3 0 4", "down R", "up R", "tick", "move a 5 0 4", "move player 1 0 0");
        // Moves without a tick keep the previous positions at a 3 0 4 and player 0 0 0, so at 0.5
        // the x offset is 4 - 0.5 = 3.5 and at 1 it is 5 - 1 = 4; y 2.30 is 0.5 above the 1.8-tall
        // box.
        assertEquals("draw mode 4 at 3.50 2.30 4.00" + MARKER, play("render 0.5"));
        assertEquals("draw mode 4 at 4.00 2.30 4.00" + MARKER, play("render"));
    }

    @Test
    public void disconnectClearsTheLock() throws Exception {
        play("spawn a 3 0 4", "down R", "up R", "disconnect");
        assertFalse(LockOnHandler.isLockedOn());
        assertNull(LockOnHandler.getTargetEntity());
    }
}
