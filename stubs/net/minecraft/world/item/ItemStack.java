// Stand-in for the game's ItemStack: an item and a count; saved as id and Count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.get(ResourceLocation.parse(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.getByte("Count"));
    }

    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", item.toString());
        tag.putByte("Count", (byte) count);
        return tag;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_41619_() { return this == f_41583_ || item == Items.AIR || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { this.count -= amount; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public int m_41741_() { return m_41720_().getMaxStackSize(); }
    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }

    /** Stand-in stacks carry no tag, so none has a custom name. */
    public boolean m_41788_() { return false; }

    @Override
    public String toString() {
        return m_41720_() + " x" + m_41613_();
    }
}
