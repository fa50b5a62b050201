/*
 * Loads the mod as Forge would and checks three things: what registration printed, that every
 * public RegistryObject resolves to its own entry, and that the game-bus handlers are attached
 * once.
 */
package com.ralsanix.unitmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralsanix.unitmod.Item.modCreativemodTabs;
import com.ralsanix.unitmod.Sound.ModSounds;
import com.ralsanix.unitmod.Utils.BlockEntityTypesMod;
import com.ralsanix.unitmod.particule.ModParticles;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Game;

class LoadTest {
    @Test
    void loadsAsForgeDoes() {
        // Expects the registry counts, the COMMON config file, one render layer per ladder block,
        // and the link particle provider.
        assertEquals(List.of(
                "[load] blue_rune: 13 blocks, 18 items, 5 block entity types, 2 sound events, 1 particle types, 1 creative mode tabs",
                "[config] blue_rune-common.toml COMMON",
                "[render] blue_rune:iron_ladder cutout",
                "[render] blue_rune:holographic_ladder cutout",
                "[render] blue_rune:holographic_ladder_transparent translucent",
                "[particle] provider unitmod:link_particles"), Game.load());
    }

    @Test
    void everyEntryResolvesUnderItsId() throws IllegalAccessException {
        Game.load();
        int entries = 0;
        for (Class<?> holder : List.of(BlueRuneMain.class, BlockEntityTypesMod.class, ModSounds.class, ModParticles.class, modCreativemodTabs.class)) {
            // getFields lists public fields only, and field.get(null) reads them as statics.
            for (Field field : holder.getFields()) {
                if (!(field.get(null) instanceof RegistryObject<?> object)) continue;
                entries++;
                // An entry passes if one of the six registries maps its id to the very same
                // object.
                assertTrue(Stream.of("block", "item", "block_entity_type", "sound_event", "particle_type", "creative_mode_tab")
                        .anyMatch(name -> Registry.of(name).get(object.getId()) == object.get()), object.getId().toString());
            }
        }
        // The total must match the counts in the load line, 40 in all.
        assertEquals(13 + 18 + 5 + 2 + 1 + 1, entries);
    }

    @Test
    void clientEventsHandlersAreOnTheGameBus() {
        Game.load();
        // Exactly one listener is expected for each event; a second registration would raise the
        // count.
        assertEquals(1, MinecraftForge.EVENT_BUS.listenerCount(LivingEvent.LivingTickEvent.class));
        assertEquals(1, MinecraftForge.EVENT_BUS.listenerCount(TickEvent.LevelTickEvent.class));
    }
}
