/*
 * Lists the mod's creative tab and checks its id, title, icon, item order and display names.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class TabTest extends GameTest {
    @Test
    void theTabShowsTheModsItemsByName() {
        List<String> out = run("tab");
        assertEquals("[tab] blue_rune:unit_tab \"Blue Rune\" icon blue_rune:unit", out.get(0));
        // Each entry's id is cut from just after the blue_rune: prefix up to the first space that
        // follows it.
        assertEquals(List.of("unit", "purple_unit", "unit_dust", "purple_unit_dust", "unit_ore", "unit_block", "blue_rune", "teleport_block",
                "clone_block", "redstone_teleport_block", "metal_barrel_block", "teleport_barrel_block", "teleport_plate_block", "jump_plate_block",
                "elytra_plate_block", "iron_ladder", "holographic_ladder"),
                out.subList(1, out.size()).stream().map(line -> line.substring("  blue_rune:".length(), line.indexOf(' ', 3))).toList());
        // teleport_block is the eighth item, at index 8 after the header line.
        assertEquals("  blue_rune:teleport_block \"Teleport Block\"", out.get(8));
        // No name may be a raw item. or block. translation key.
        out.forEach(line -> assertFalse(line.matches(".*\"(item|block)\\..*"), line));
    }
}
