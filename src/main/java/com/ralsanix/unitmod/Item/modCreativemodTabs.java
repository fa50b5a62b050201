/*
 * Declares one creative tab in the "blue_rune" namespace through a DeferredRegister. register must
 * be given an event bus before the tab is created. Items are fetched with get() inside suppliers,
 * so they are resolved only when the tab is built, not when this class loads.
 */
package com.ralsanix.unitmod.Item;

import com.ralsanix.unitmod.BlueRuneMain;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class modCreativemodTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.f_279569_, "blue_rune");

    /**
     * Both the icon supplier and the display lambda run lazily, once the registry entries exist.
     */
    public static final RegistryObject<CreativeModeTab> UNIT_TAB =
            CREATIVE_MODE_TAB.register("unit_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(BlueRuneMain.UNIT.get()))
                    .m_257941_(Component.m_237115_("creativetab.unit_tab"))
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Items appear in the tab in the order they are accepted here. Each get()
                        // needs its entry to be registered in BlueRuneMain, so a new item must be
                        // registered there before it is listed.
                        output.m_246326_(BlueRuneMain.UNIT.get());
                        output.m_246326_(BlueRuneMain.PURPLE_UNIT.get());
                        output.m_246326_(BlueRuneMain.UNIT_DUST.get());
                        output.m_246326_(BlueRuneMain.PURPLE_UNIT_DUST.get());
                        output.m_246326_(BlueRuneMain.UNIT_ORE_ITEM.get());
                        output.m_246326_(BlueRuneMain.UNIT_BLOCK_ITEM.get());
                        output.m_246326_(BlueRuneMain.BLUE_RUNE.get());

                        output.m_246326_(BlueRuneMain.TELEPORT_BLOCK_ITEM.get());
                        output.m_246326_(BlueRuneMain.CLONE_BLOCK_ITEM.get());
                        output.m_246326_(BlueRuneMain.REDSTONE_TELEPORT_BLOCK_ITEM.get());
                        output.m_246326_(BlueRuneMain.METAL_BARREL_BLOCK_ITEM.get());
                        output.m_246326_(BlueRuneMain.TELEPORT_BARREL_BLOCK_ITEM.get());

                        output.m_246326_(BlueRuneMain.TELEPORT_PLATE_BLOCK_ITEM.get());
                        output.m_246326_(BlueRuneMain.JUMP_PLATE_BLOCK_ITEM.get());
                        output.m_246326_(BlueRuneMain.ELYTRA_PLATE_BLOCK_ITEM.get());

                        output.m_246326_(BlueRuneMain.IRON_LADDER_ITEM.get());
                        output.m_246326_(BlueRuneMain.HOLOGRAPHIC_LADDER_ITEM.get());
                    }).m_257652_());

    /**
     * Must be called once with the event bus during setup. Without it, UNIT_TAB never receives a
     * value.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }

}
