/*
 * Checks teleport blocks by driving a scripted game through the GameTest helpers link, run and
 * last. A sneaking player on a linked block is sent to its partner. A pressed plate above a linked
 * block sends every entity on it. An unlinked block moves nobody.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TeleportTest extends GameTest {
    @Test
    void sneakingTeleportsToThePartnerWithACooldown() {
        link("blue_rune:teleport_block", "0 64 0", "10 64 0");
        List<String> out = run("sneak on", "tp 0.5 65 0.5", "tick", "player");
        assertEquals("[sound] minecraft:entity.enderman.teleport at 10.5 64.5 0.5", out.get(0));
        assertTrue(out.get(1).startsWith("player at 10.5 65.0 0.5"), out.get(1));
        // Five ticks after the jump the player must still be at the partner, and one tick later
        // back at the start, which pins how long the cooldown lasts.
        assertTrue(last("tick 5", "player").startsWith("player at 10.5 65.0 0.5"));
        assertTrue(last("tick", "player").startsWith("player at 0.5 65.0 0.5"));
    }

    @Test
    void aPressedTeleportPlateSendsEveryEntityOnIt() {
        link("blue_rune:teleport_block", "20 64 0", "30 64 0");
        run("place blue_rune:teleport_plate_block 20 65 0", "tp 20.5 65 0.5", "spawn minecraft:pig 20 65 0");
        List<String> out = run("tick 2", "player", "entities", "show 20 65 0");
        assertTrue(out.contains("minecraft:pig at 30.5 65.0 0.5 motion 0.0 0.0 0.0"), out.toString());
        assertTrue(out.stream().anyMatch(line -> line.startsWith("player at 30.5 65.0 0.5")), out.toString());
        assertTrue(out.get(out.size() - 1).contains("powered=true"));
    }

    @Test
    void anUnlinkedTeleportBlockMovesNobody() {
        run("place blue_rune:teleport_block 0 64 0", "place blue_rune:teleport_plate_block 0 65 0", "tp 0.5 65 0.5");
        assertTrue(last("tick 2", "player").startsWith("player at 0.5 65.0 0.5"));
        assertTrue(last("sneak on", "tick 2", "player").startsWith("player at 0.5 65.0 0.5"));
    }
}
