/*
 * Checks the two ladders against scripted placements and breaks. An iron ladder used by hand
 * extends one block down into air, taking an item outside creative. A ladder with nothing behind
 * it falls unless a ladder above holds it. A holographic ladder grows a transparent column upward
 * on server ticks while stone backs each place, and the whole column goes when its base breaks.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class LadderTest extends GameTest {
    @Test
    void anIronLadderExtendsDownAndFallsWithoutSupport() {
        // The stone at z = -1 backs the ladder at 0 64 0.
        run("place minecraft:stone 0 64 -1", "place blue_rune:iron_ladder 0 64 0", "hold blue_rune:iron_ladder 3");
        // Using the ladder and then the new one below adds ladders at 63 and 62 and takes two of
        // the three items.
        List<String> out = run("use 0 64 0", "use 0 63 0", "show 0 63 0", "show 0 62 0", "player");
        assertEquals(List.of("use 0 64 0: SUCCESS", "use 0 63 0: SUCCESS", "blue_rune:iron_ladder[facing=south,waterlogged=false] power=0",
                "blue_rune:iron_ladder[facing=south,waterlogged=false] power=0"), out.subList(0, 4));
        assertTrue(out.get(4).contains("hand blue_rune:iron_ladder x1"), out.get(4));
        out = run("break 0 64 0", "show 0 63 0", "entities");
        assertTrue(out.contains("minecraft:air power=0"), out.toString());
        // Breaking the top drops three ladder items, one for each block of the chain.
        assertEquals(3, out.stream().filter(line -> line.startsWith("minecraft:item blue_rune:iron_ladder x1")).count());
    }

    @Test
    void aLadderAboveHoldsALadderWithNothingBehind() {
        run("place minecraft:stone 0 64 -1", "place minecraft:stone 0 63 -1", "place blue_rune:iron_ladder 0 64 0", "place blue_rune:iron_ladder 0 63 0");
        // Without its stone, the lower ladder stays because the ladder above holds it.
        assertTrue(last("break 0 63 -1", "show 0 63 0").startsWith("blue_rune:iron_ladder"));
        // Once the upper ladder loses its stone too, both ladders go.
        assertTrue(last("break 0 64 -1", "show 0 63 0").startsWith("minecraft:air"));
    }

    @Test
    void extendsOnlyIntoAirAndUsesAnItemOnlyOutsideCreative() {
        run("place minecraft:stone 0 64 -1", "place blue_rune:iron_ladder 0 64 0", "place minecraft:stone 0 63 0", "hold blue_rune:iron_ladder 3");
        // The stone below blocks the extension, so no item is taken.
        assertTrue(last("use 0 64 0", "player").contains("hand blue_rune:iron_ladder x3"));
        // With the place cleared and creative on, the extension happens and the count stays at 3.
        assertTrue(last("break 0 63 0", "creative on", "use 0 64 0", "player").contains("hand blue_rune:iron_ladder x3"));
        assertTrue(last("show 0 63 0").startsWith("blue_rune:iron_ladder"));
    }

    @Test
    void aHolographicLadderGrowsAColumnThatCollapsesWithIt() {
        for (int y = 64; y <= 70; y++) run("place minecraft:stone 0 " + y + " -1");
        // wait advances time without server ticks, so nothing grows.
        assertEquals("minecraft:air power=0", last("place blue_rune:holographic_ladder 0 64 0", "wait 200", "show 0 65 0"), "it grows on the server's ticks");
        List<String> out = run("tick 10", "show 0 65 0", "show 0 70 0", "show 0 71 0");
        // Ten ticks place six blocks, 65 to 70, each with a stone sound.
        assertEquals(6, out.stream().filter(line -> line.startsWith("[sound] minecraft:block.stone.place")).count());
        assertEquals(List.of("blue_rune:holographic_ladder_transparent[facing=south,waterlogged=false] power=0", "blue_rune:holographic_ladder_transparent[facing=south,waterlogged=false] power=0",
                "minecraft:air power=0"), out.subList(out.size() - 3, out.size()));
        out = run("break 0 64 0", "show 0 65 0", "show 0 70 0");
        assertEquals(List.of("minecraft:air power=0", "minecraft:air power=0"), out.subList(out.size() - 2, out.size()));
        // Only the base drops an item; the transparent blocks drop nothing.
        assertEquals(1, out.stream().filter(line -> line.startsWith("[drop]")).count());
    }

    @Test
    void theColumnStopsAtTheFirstTakenOrUnsupportedPlace() {
        for (int y = 64; y <= 70; y++) run("place minecraft:stone 0 " + y + " -1", "place minecraft:stone 5 " + y + " -1");
        // Column 0 meets the stone at 0 67 0, and column 5 lacks backing at 68.
        run("place minecraft:stone 0 67 0", "break 5 68 -1", "place blue_rune:holographic_ladder 0 64 0", "place blue_rune:holographic_ladder 5 64 0", "tick 10");
        assertEquals(List.of("blue_rune:holographic_ladder_transparent[facing=south,waterlogged=false] power=0", "minecraft:stone power=0", "minecraft:air power=0"),
                run("show 0 66 0", "show 0 67 0", "show 0 68 0"));
        // Column 5 reaches 67 and leaves 68 empty.
        assertEquals(List.of("blue_rune:holographic_ladder_transparent[facing=south,waterlogged=false] power=0", "minecraft:air power=0"), run("show 5 67 0", "show 5 68 0"));
    }
}
