// Stand-in for the game's LivingEntity: holds what is in its hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.f_41583_;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        // The off hand always gives the empty stack here, unlike the game's off-hand item.
        return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.f_41583_;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public void setMainHand(ItemStack stack) {
        this.mainHand = stack;
    }
}
