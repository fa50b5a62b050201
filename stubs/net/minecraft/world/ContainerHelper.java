// Stand-in for the game's ContainerHelper: saves "Items" (Slot, id, Count) as the game does.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        List<CompoundTag> list = new ArrayList<>();
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).m_41619_()) {
                CompoundTag stackTag = items.get(slot).save(new CompoundTag());
                stackTag.putByte("Slot", (byte) slot);
                list.add(stackTag);
            }
        }
        tag.putList("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        for (CompoundTag stackTag : tag.getList("Items")) {
            int slot = stackTag.getByte("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.of(stackTag));
        }
    }
}
