package com.ralsanix.unitmod;

import java.util.List;

import standin.Game;

/**
 * Each test plays the player's commands in a fresh stand-in world, with the mod loaded as Forge loads it.
 */
abstract class GameTest {
    protected final Game game = new Game();

    protected List<String> run(String... commands) {
        return game.run(String.join("\n", commands));
    }

    /** What the last command printed last. */
    protected String last(String... commands) {
        List<String> out = run(commands);
        return out.get(out.size() - 1);
    }

    /** Places two blocks of a kind and links them with the Blue Rune; the hand is empty after. */
    protected void link(String block, String first, String second) {
        run("place " + block + " " + first, "place " + block + " " + second,
                "hold blue_rune:blue_rune", "use " + first, "use " + second, "hold nothing");
    }
}
