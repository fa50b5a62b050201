// Stand-in for the game's RandomizableContainerBlockEntity: slots kept in the list of m_7086_, and the loot-table key.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BaseContainerBlockEntity {
    private String lootTable;
    private long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected abstract NonNullList<ItemStack> m_7086_();

    protected abstract void m_6520_(NonNullList<ItemStack> items);

    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128441_("LootTable")) return false;
        lootTable = tag.getString("LootTable");
        lootTableSeed = tag.m_128454_("LootTableSeed");
        return true;
    }

    protected boolean m_59634_(CompoundTag tag) {
        if (lootTable == null) return false;
        tag.putString("LootTable", lootTable);
        if (lootTableSeed != 0L) tag.m_128356_("LootTableSeed", lootTableSeed);
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // The game unpacks the loot table before reading or writing a slot; this stub never does,
        // so a set loot table never fills the slots.
        return m_7086_().get(slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Unlike the game, an oversized stack is stored at full count rather than cut to the
        // container's stack limit.
        m_7086_().set(slot, stack);
        m_6596_();
    }
}
