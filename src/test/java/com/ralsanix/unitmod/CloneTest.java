/*
 * Drives the clone block with units in hand and checks its spawns, sounds, stats and unit use. A
 * linked block may copy a mob standing on it to the partner's position. Each use in survival takes
 * one unit, whether or not a copy appears.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class CloneTest extends GameTest {
    /**
     * Builds a script that repeats the same use on 0 64 0 the given number of times.
     */
    private List<String> useTimes(int times) {
        return run(Collections.nCopies(times, "use 0 64 0").toArray(String[]::new));
    }

    private static long count(List<String> out, String line) {
        return out.stream().filter(line::equals).count();
    }

    @Test
    void aUnitMayCopyTheMobAtThePartner() {
        link("blue_rune:clone_block", "0 64 0", "10 64 0");
        run("spawn minecraft:pig 0 65 0", "hold blue_rune:unit 64");
        // Forty uses with 64 units; the outcome varies, so the test only requires both outcomes to
        // occur.
        List<String> out = useTimes(40);
        long spawns = count(out, "[spawn] minecraft:pig at 10.5 65.0 0.5");
        assertEquals(40, count(out, "use 0 64 0: SUCCESS"));
        assertTrue(spawns > 0 && spawns < 40, "both outcomes happen: " + spawns);
        // The used stat appears once per spawn, and the glass break sound once per failed copy.
        assertEquals(spawns, out.stream().filter(line -> line.startsWith("[stat] minecraft:used blue_rune:unit")).count());
        assertEquals(40 - spawns, out.stream().filter(line -> line.startsWith("[sound] minecraft:block.glass.break")).count());
        // 64 - 40 = 24 shows that every use takes a unit, spawn or not.
        assertTrue(last("player").contains("hand blue_rune:unit x24"));
        out = run("entities");
        assertEquals(1, count(out, "minecraft:pig at 0.5 65.0 0.5 motion 0.0 0.0 0.0"));
        assertEquals(spawns, count(out, "minecraft:pig at 10.5 65.0 0.5 motion 0.0 0.0 0.0"));
        useTimes(1);
        // One more survival use leaves 23, and the creative use that follows takes none.
        assertTrue(last("creative on", "use 0 64 0", "player").contains("hand blue_rune:unit x23"));
    }

    @Test
    void onlyAMobNearTheBlockCounts() {
        link("blue_rune:clone_block", "0 64 0", "10 64 0");
        // Breaking the unit block drops an item beside the clone block, and the player stands on
        // top of it, yet neither of these is a mob.
        run("place blue_rune:unit_block 1 64 0", "break 1 64 0", "tp 0.5 65 0.5", "hold blue_rune:unit 5");
        assertFalse(useTimes(1).contains("use 0 64 0: SUCCESS"));
        // A pig at 0 67 0 is still too far, so the hand keeps all 5 units.
        assertTrue(last("spawn minecraft:pig 0 67 0", "use 0 64 0", "player").contains("hand blue_rune:unit x5"));
    }

    @Test
    void anUnlinkedBlockSpawnsNothingButStillCountsTheUse() {
        run("place blue_rune:clone_block 0 64 0", "spawn minecraft:pig 0 65 0", "creative on", "hold blue_rune:unit");
        // Sixty uses are made, and none of them may spawn anything.
        List<String> out = useTimes(60);
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[stat] minecraft:used blue_rune:unit")));
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[sound] minecraft:block.enchantment_table.use")));
        assertTrue(out.stream().noneMatch(line -> line.startsWith("[spawn]")));
    }
}
