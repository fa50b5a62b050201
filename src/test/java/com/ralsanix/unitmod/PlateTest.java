/*
 * Checks the jump and elytra plates, and checks DelayedTaskManager against ticks. A plate launches
 * what stands on it one tick after being pressed. The elytra plate launches only a player wearing
 * an elytra. A scheduled task runs once, on the tick it was set for.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralsanix.unitmod.features.DelayedTaskManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class PlateTest extends GameTest {
    /**
     * Each plate sits at y 64 on a stone at y 63.
     */
    private void plate(String plate, String x) {
        run("place minecraft:stone " + x + " 63 0", "place blue_rune:" + plate + " " + x + " 64 0");
    }

    @Test
    void aPressedJumpPlateLaunchesWhatStandsOnIt() {
        plate("jump_plate_block", "0");
        plate("jump_plate_block", "20");
        run("tp 0.5 64 0.5", "spawn minecraft:pig 20 64 0");
        // The first tick presses the plate, and the launch comes on the next tick.
        assertTrue(last("tick", "player").contains("motion 0.0 0.0 0.0"), "the plate is pressed after the first tick's launch check");
        List<String> out = run("tick", "player", "entities");
        // The jump plate launches the player and the pig alike, at 0.65 upward.
        assertTrue(out.get(0).contains("motion 0.0 0.65 0.0"), out.get(0));
        assertEquals("minecraft:pig at 20.5 64.0 0.5 motion 0.0 0.65 0.0", out.get(1));
    }

    @Test
    void aJumpPlateLaunchesNothingOffTheGround() {
        plate("jump_plate_block", "0");
        run("tp 0.5 64 0.5", "tick", "break 0 63 0");
        // With the stone under the plate broken, two more ticks launch nothing.
        assertTrue(last("tick 2", "player").contains("motion 0.0 0.0 0.0"));
    }

    @Test
    void anElytraPlateLaunchesOnlyAPlayerWearingAnElytra() {
        plate("elytra_plate_block", "5");
        plate("elytra_plate_block", "30");
        run("tp 5.5 64 0.5", "spawn minecraft:pig 30 64 0");
        List<String> out = run("tick 2", "show 5 64 0", "player", "entities");
        // The plate is pressed, yet neither the player without an elytra nor the pig moves.
        assertTrue(out.get(0).contains("powered=true"), out.get(0));
        assertTrue(out.get(1).contains("motion 0.0 0.0 0.0"), out.get(1));
        assertEquals("minecraft:pig at 30.5 64.0 0.5 motion 0.0 0.0 0.0", out.get(2));
        // Wearing an elytra gives a launch of 3.0 upward.
        assertTrue(last("wear minecraft:elytra", "tick", "player").contains("motion 0.0 3.0 0.0"));
    }

    @Test
    void aDelayedTaskRunsOnceOnItsTick() {
        AtomicInteger runs = new AtomicInteger();
        // A task due in 10 ticks does nothing after 9, runs once on the 10th, and never again.
        DelayedTaskManager.schedule(game.level, 10, runs::incrementAndGet);
        run("tick 9");
        assertEquals(0, runs.get());
        run("tick");
        assertEquals(1, runs.get());
        run("tick 5");
        assertEquals(1, runs.get());
        // A task due at 0 schedules another due 1 tick later; two ticks run both, for a total of
        // 2.
        DelayedTaskManager.schedule(game.level, 0, () -> DelayedTaskManager.schedule(game.level, 1, runs::incrementAndGet));
        run("tick 2");
        assertEquals(2, runs.get(), "a task may schedule another");
    }
}
