/*
 * Runs callbacks once a level's game time reaches a due tick. schedule stores the current time
 * plus the delay, and onTick runs and drops every task that is due; all levels share one static
 * list.
 */
package com.ralsanix.unitmod.features;

import com.ibm.icu.impl.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.level.Level;

public class DelayedTaskManager {
    private static final List<Pair<Long, Runnable>> TASKS = new ArrayList<>();

    public static void schedule(Level level, long delayTicks, Runnable task) {
        TASKS.add(Pair.of(level.m_46467_() + delayTicks, task));
    }

    public static void onTick(Level level) {
        long currentTime = level.m_46467_();
        // A copy is walked, so a task may schedule another while this runs.
        Iterator<Pair<Long, Runnable>> it = new ArrayList<>(TASKS).iterator();
        while (it.hasNext()) {
            Pair<Long, Runnable> task = it.next();
            // A task is due when its stored tick is at or below now. Scheduled at 200 with delay
            // 20, it runs on the first onTick at time 220 or later, and a delay of 0 runs on the
            // next onTick.
            if (task.first <= currentTime) {
                task.second.run();
                // The task is removed only after run returns, so a task that throws stays in the
                // list.
                TASKS.remove(task);
            }
        }
    }
}
