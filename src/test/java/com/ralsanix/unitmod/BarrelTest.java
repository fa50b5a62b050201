/*
 * Plays scripted commands against the metal and teleport barrels and checks the printed menu,
 * sound, state and drop lines. Teleport barrels linked with the Blue Rune move their contents to
 * the partner on a tick while the sender is powered. The tests check how stacks merge, that a
 * tagged stack stays apart, and what remains when the partner fills up.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Game;

class BarrelTest extends GameTest {
    @Test
    void bothBarrelsOpenCloseKeepAndDropTheirItems() {
        // Each pair is a block id and the menu title its use should print, and each kind runs in
        // its own Game.
        for (String[] barrel : new String[][] {{"metal_barrel_block", "Metal Barrel"}, {"teleport_barrel_block", "Teleport Barrel"}}) {
            Game game = new Game();
            // The three show commands print, in order, the state after opening, after closing, and
            // after slot 3 got 20 units and the world reloaded.
            List<String> out = game.run(String.join("\n", "place blue_rune:" + barrel[0] + " 0 64 0", "use 0 64 0", "show 0 64 0", "close", "show 0 64 0",
                    "put 0 64 0 3 blue_rune:unit 20", "reload", "show 0 64 0", "break 0 64 0"));
            assertTrue(out.contains("[menu] " + barrel[1] + " 54 slots"), out.toString());
            // Both kinds play the teleport barrel's open and close sounds, at 0.5 64.5 1.0 for a
            // block at 0 64 0.
            assertTrue(out.contains("[sound] blue_rune:open_teleport_barrel at 0.5 64.5 1.0"), out.toString());
            assertTrue(out.contains("[sound] blue_rune:close_teleport_barrel at 0.5 64.5 1.0"), out.toString());
            List<String> shown = out.stream().filter(line -> line.startsWith("blue_rune:")).toList();
            assertTrue(shown.get(0).contains("open=true") && shown.get(1).contains("open=false"), shown.toString());
            assertTrue(shown.get(2).contains("{Count:20b,Slot:3b,id:\"blue_rune:unit\"}"), shown.get(2));
            // Breaking prints the contents' drop third from last and the block item's drop second
            // from last.
            assertTrue(out.get(out.size() - 3).startsWith("[drop] blue_rune:unit x20"), out.toString());
            assertTrue(out.get(out.size() - 2).startsWith("[drop] blue_rune:" + barrel[0] + " x1"), out.toString());
        }
    }

    @Test
    void theBlueRuneDoesNotOpenABarrel() {
        // With the rune in hand the use passes, so no menu line may appear.
        List<String> out = run("place blue_rune:teleport_barrel_block 0 64 0", "hold blue_rune:blue_rune", "use 0 64 0");
        assertTrue(out.stream().noneMatch(line -> line.startsWith("[menu]")), out.toString());
    }

    @Test
    void aPoweredBarrelMergesThenFillsItsPartner() {
        link("blue_rune:teleport_barrel_block", "0 64 0", "10 64 0");
        // The sender holds 40 in slot 0 and the partner 50 in slot 0; one powered tick must empty
        // the sender.
        List<String> out = run("put 0 64 0 0 blue_rune:unit 40", "put 10 64 0 0 blue_rune:unit 50", "power 0 64 0 15", "tick", "show 0 64 0", "show 10 64 0");
        assertTrue(out.get(0).contains("Items:[]"), out.get(0));
        // The 40 + 50 = 90 units fill the partner's slot 0 to 64 and put the other 26 in slot 1.
        assertTrue(out.get(1).contains("Items:[{Count:64b,Slot:0b,id:\"blue_rune:unit\"},{Count:26b,Slot:1b,id:\"blue_rune:unit\"}]"), out.get(1));
    }

    @Test
    void aStackWithATagIsNotMergedIntoAPlainOne() {
        link("blue_rune:teleport_barrel_block", "0 64 0", "10 64 0");
        CompoundTag tag = new CompoundTag(), stack = new CompoundTag();
        tag.putString("Name", "Named");
        stack.putString("id", "blue_rune:unit");
        stack.putByte("Count", (byte) 5);
        stack.put("tag", tag);
        ((Container) game.level.m_7702_(new BlockPos(0, 64, 0))).m_6836_(0, ItemStack.of(stack));
        // Although the partner's slot 0 has room, the named 5 land in slot 1 beside the plain 10.
        assertTrue(last("put 10 64 0 0 blue_rune:unit 10", "power 0 64 0 15", "tick", "show 10 64 0")
                .contains("{Count:10b,Slot:0b,id:\"blue_rune:unit\"},{Count:5b,Slot:1b,id:\"blue_rune:unit\",tag:{Name:\"Named\"}}"));
    }

    @Test
    void aFullPartnerLeavesTheRestInTheSender() {
        link("blue_rune:teleport_barrel_block", "0 64 0", "10 64 0");
        List<String> commands = new ArrayList<>(List.of("put 0 64 0 5 blue_rune:unit 40", "put 10 64 0 0 blue_rune:unit 60"));
        // Slots 1 to 53 of the partner get 64 unit_dust each, so the only room left is 64 - 60 = 4
        // in slot 0.
        for (int slot = 1; slot < 54; slot++) commands.add("put 10 64 0 " + slot + " blue_rune:unit_dust 64");
        run(commands.toArray(String[]::new));
        // The sender keeps 40 - 4 = 36 in its slot 5.
        assertTrue(last("power 0 64 0 15", "tick", "show 0 64 0").contains("{Count:36b,Slot:5b,id:\"blue_rune:unit\"}"));
        assertTrue(last("show 10 64 0").contains("{Count:64b,Slot:0b,id:\"blue_rune:unit\"}"));
    }

    @Test
    void nothingMovesUnlessOnlyTheLinkedSenderIsPowered() {
        // The first case powers both barrels and the second only the partner; its empty string
        // adds no second power command.
        String[][] cases = {{"power 0 64 0 15", "power 10 64 0 15"}, {"power 10 64 0 15", ""}};
        for (String[] powers : cases) {
            Game game = new Game();
            game.run(String.join("\n", "place blue_rune:teleport_barrel_block 0 64 0", "place blue_rune:teleport_barrel_block 10 64 0",
                    "hold blue_rune:blue_rune", "use 0 64 0", "use 10 64 0", "put 0 64 0 0 blue_rune:unit 40", powers[0], powers[1]));
            // In every case the 40 units stay in the sender.
            assertTrue(game.run("tick\nshow 0 64 0").get(0).contains("Count:40b"), String.join(", ", powers));
        }
        // Here the barrels are never linked, and the test's own game is used.
        run("place blue_rune:teleport_barrel_block 0 64 0", "place blue_rune:teleport_barrel_block 10 64 0", "put 0 64 0 0 blue_rune:unit 40", "power 0 64 0 15");
        // Power still lights the unlinked barrel, but its 40 units stay put and it reports
        // linked=false.
        assertEquals(List.of("blue_rune:teleport_barrel_block[facing=south,linked=false,lit=true,open=false] power=15 {Items:[{Count:40b,Slot:0b,id:\"blue_rune:unit\"}]}"),
                run("tick", "show 0 64 0"));
    }
}
