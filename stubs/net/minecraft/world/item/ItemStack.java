// Stand-in for the game's ItemStack: an item, a count and an optional tag; saved as id, Count and tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.get(ResourceLocation.parse(tag.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, tag.getByte("Count"));
        if (tag.m_128441_("tag")) stack.tag = tag.getCompound("tag");
        return stack;
    }

    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", item.toString());
        tag.putByte("Count", (byte) count);
        if (this.tag != null) tag.put("tag", this.tag);
        return tag;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_41619_() { return this == f_41583_ || item == Items.AIR || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { this.count -= amount; }
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag;
        return copy;
    }

    /** Same item and equal tags (none on both counts as equal). */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public int m_41741_() { return m_41720_().getMaxStackSize(); }
    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }

    /** The stand-in reads no display name from a tag, so no stack has a custom name. */
    public boolean m_41788_() { return false; }

    @Override
    public String toString() {
        return m_41720_() + " x" + m_41613_();
    }
}
