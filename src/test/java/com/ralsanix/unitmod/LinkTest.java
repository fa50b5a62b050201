/*
 * Checks linking with the Blue Rune for the four linkable kinds, by the chat lines and stored
 * LinkedPos values. A first use selects a block and a repeat use cancels the selection. A second
 * block of the same kind within range links both, and sneaking on a linked block unlinks both.
 * Removing one block by any means unlinks its partner.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlock;

import java.util.List;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

import standin.Game;

class LinkTest extends GameTest {
    /**
     * Every kind in this list must follow the same link rules.
     */
    private static final List<String> KINDS = List.of("teleport_block", "redstone_teleport_block", "teleport_barrel_block", "clone_block");

    private static List<String> chat(List<String> out) {
        // Drops the 7-character [chat] prefix and each section sign together with the character
        // after it, so messages compare as plain text.
        return out.stream().filter(line -> line.startsWith("[chat] ")).map(line -> line.substring(7).replaceAll("\u00a7.", "")).toList();
    }

    @Test
    void linksCancelsAndUnlinksEachKind() {
        for (String kind : KINDS) {
            Game game = new Game();
            // The uses run in this order: select 0, cancel, select 0, try 1, which is too close,
            // select 0 again, link with 10; then a use on stone and a sneaking use on 10.
            List<String> out = game.run(String.join("\n", "place blue_rune:" + kind + " 0 64 0", "place blue_rune:" + kind + " 10 64 0",
                    "place blue_rune:" + kind + " 1 64 0", "place minecraft:stone 5 64 5", "hold blue_rune:blue_rune",
                    "use 0 64 0", "use 0 64 0", "use 0 64 0", "use 1 64 0", "use 0 64 0", "use 10 64 0",
                    "show 0 64 0", "show 10 64 0", "use 5 64 5", "sneak on", "use 10 64 0", "show 0 64 0"));
            assertEquals(List.of("Info: First block selected!", "Info: Selection cancel.", "Info: First block selected!",
                    "Error: Second block is too close/far to the first.", "Info: First block selected!", "Info: Blocks linked!",
                    "Info: Blocks unlinked!"), chat(out), kind);
            assertTrue(out.contains("use 5 64 5: FAIL"));
            List<String> shown = out.stream().filter(line -> line.startsWith("blue_rune:")).toList();
            // Each side stores the other's packed position in LinkedPos, so 0 64 0 holds the long
            // for 10 64 0 and 10 64 0 holds 64L for 0 64 0.
            assertTrue(shown.get(0).matches("blue_rune:" + kind + "\\[.*linked=true.*LinkedPos:2748779069504L.*"), shown.get(0));
            assertTrue(shown.get(1).contains("LinkedPos:64L"), shown.get(1));
            // The sneaking use on 10 also clears block 0, both its linked flag and its LinkedPos.
            assertTrue(shown.get(2).contains("linked=false") && !shown.get(2).contains("LinkedPos"), shown.get(2));
        }
    }

    @Test
    void acceptsDistancesFromTwoToFiveHundred() {
        // Distances 2 and 500 link and 501 does not, while 1 65 1, next to the first block, is
        // refused before each try.
        for (int x : new int[] {2, 500, 501}) {
            Game game = new Game();
            List<String> out = game.run(String.join("\n", "place blue_rune:teleport_block 0 64 0", "place blue_rune:teleport_block " + x + " 64 0",
                    "place blue_rune:teleport_block 1 65 1", "hold blue_rune:blue_rune", "use 0 64 0", "use 1 65 1", "use 0 64 0", "use " + x + " 64 0"));
            assertEquals(List.of("Info: First block selected!", "Error: Second block is too close/far to the first.", "Info: First block selected!",
                    x <= 500 ? "Info: Blocks linked!" : "Error: Second block is too close/far to the first."), chat(out), "x=" + x);
        }
    }

    @Test
    void refusesAnInvalidOrMeanwhileLinkedFirstBlock() {
        run("place blue_rune:teleport_block 0 64 0", "place blue_rune:redstone_teleport_block 10 64 0", "hold blue_rune:blue_rune");
        // A second block of another kind is refused with the first-block-invalid error.
        assertEquals(List.of("Info: First block selected!", "Error: First block invalid."), chat(run("use 0 64 0", "use 10 64 0")));

        run("place blue_rune:teleport_block 20 64 0", "use 0 64 0");
        BlockPos first = new BlockPos(0, 64, 0);
        // Sets LINKED on the selected first block after it was selected and before the second use.
        game.level.m_46597_(first, game.level.m_8055_(first).m_61124_(TeleportBlock.LINKED, true));
        // The second use reports the first block as not valid and drops the selection, leaving 20
        // 64 0 unlinked.
        assertEquals(List.of("Error: The first isn't valid.", "Info: Selection cancel."), chat(run("use 20 64 0")));
        assertTrue(last("show 20 64 0").contains("linked=false"));
    }

    @Test
    void sayNothingOnALinkedBlockWithoutSneaking() {
        link("blue_rune:teleport_block", "0 64 0", "10 64 0");
        // Without sneaking, a use on a linked block prints nothing and keeps LinkedPos.
        List<String> out = run("hold blue_rune:blue_rune", "use 10 64 0", "show 10 64 0");
        assertEquals(List.of(), chat(out));
        assertTrue(out.get(out.size() - 1).contains("LinkedPos:64L"));
    }

    @Test
    void breakingOrBlowingUpOneUnlinksItsPartner() {
        for (String kind : KINDS) {
            for (String removal : List.of("break", "explode", "creative")) {
                Game game = new Game();
                // The creative case breaks the block with creative on.
                game.run(String.join("\n", "place blue_rune:" + kind + " 0 64 0", "place blue_rune:" + kind + " 10 64 0",
                        "hold blue_rune:blue_rune", "use 0 64 0", "use 10 64 0", "hold nothing", removal.equals("creative") ? "creative on" : ""));
                List<String> out = game.run((removal.equals("explode") ? "explode" : "break") + " 10 64 0\nshow 0 64 0");
                String partner = out.get(out.size() - 1);
                assertTrue(partner.contains("linked=false") && !partner.contains("LinkedPos"), kind + " " + removal + ": " + partner);
                // Only the survival break drops the block item; the explosion and the creative
                // break drop none.
                assertEquals(removal.equals("break"), out.stream().anyMatch(line -> line.startsWith("[drop] blue_rune:" + kind + " x1")), kind + " " + removal);
                assertFalse(game.run("show 10 64 0").get(0).startsWith("blue_rune:"));
            }
        }
    }
}
