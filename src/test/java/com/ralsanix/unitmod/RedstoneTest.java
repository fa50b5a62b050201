/*
 * Checks the redstone teleport block. A powered linked block lights up and hands its signal
 * strength to its partner, which powers its neighbours and stores the strength as Signal, also
 * across reloads. After power drops, the block stays lit for four ticks.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RedstoneTest extends GameTest {
    private static final String BLOCK = "blue_rune:redstone_teleport_block";

    @Test
    void carriesTheSignalToThePartnerAndDimsFourTicksAfterIt() {
        link(BLOCK, "0 64 0", "10 64 0");
        // The stone at 11 64 0 sits beside the partner.
        List<String> out = run("place minecraft:stone 11 64 0", "power 0 64 0 12", "show 0 64 0", "show 10 64 0", "show 11 64 0");
        assertTrue(out.get(1).startsWith(BLOCK + "[linked=true,lit=true] power=12"), out.get(1));
        assertTrue(out.get(2).contains("Signal:12"), out.get(2));
        // The partner passes 12 on to the stone.
        assertEquals("minecraft:stone power=12", out.get(3));
        out = run("power 0 64 0 0", "show 11 64 0", "show 0 64 0", "show 10 64 0");
        assertEquals("minecraft:stone power=0", out.get(0));
        // At power 0 the stone and Signal drop at once, but the block stays lit.
        assertTrue(out.get(1).contains("lit=true") && out.get(2).contains("Signal:0"), out.toString());
        assertTrue(last("tick 3", "show 0 64 0").contains("lit=true"));
        // Three ticks later it is still lit, and the fourth tick turns it off.
        assertTrue(last("tick", "show 0 64 0").contains("lit=false"));
    }

    @Test
    void staysLitWhenPowerComesBackInTime() {
        link(BLOCK, "0 64 0", "10 64 0");
        // Power returns at strength 5 two ticks after dropping, before the four ticks run out.
        run("power 0 64 0 12", "power 0 64 0 0", "tick 2", "power 0 64 0 5");
        assertTrue(last("tick 4", "show 0 64 0").contains("lit=true"));
        assertTrue(last("show 10 64 0").contains("Signal:5"));
    }

    @Test
    void keepsTheSignalAcrossReload() {
        link(BLOCK, "0 64 0", "10 64 0");
        assertTrue(last("power 0 64 0 9", "reload", "show 10 64 0").contains("Signal:9"));
    }

    @Test
    void placedWherePowerReachesItStartsLit() {
        // Power set before placement lights the block as soon as it is placed.
        assertTrue(last("power 5 64 5 9", "place " + BLOCK + " 5 64 5", "show 5 64 5").contains("lit=true"));
    }

    @Test
    void anUnlinkedBlockPassesNothing() {
        // Unlinked, the powered block stays unlit, and the stone beside 10 64 0 stays at 0.
        run("place " + BLOCK + " 0 64 0", "place " + BLOCK + " 10 64 0", "place minecraft:stone 11 64 0", "power 0 64 0 12");
        assertTrue(last("show 0 64 0").contains("lit=false"));
        assertTrue(last("show 10 64 0").contains("Signal:0"));
        assertEquals("minecraft:stone power=0", last("show 11 64 0"));
    }
}
