/*
 * A 54-slot container block entity that records a partner barrel in linkedPos and, called each
 * server tick by the block's ticker, pushes its contents into that partner. openersCounter counts
 * players whose ChestMenu shows this entity, playing open and close sounds and writing the open
 * flag into the block state. Items and linkedPos are saved together in the tag, linkedPos as a
 * long under "LinkedPos", and each link setter marks the entity changed so the link persists.
 * Items move only while this block is LINKED and LIT and the partner is not LIT, so flow runs from
 * the lit side to the unlit one.
 */
package com.ralsanix.unitmod.block.TeleportBarrelBlock;

import com.ralsanix.unitmod.Sound.ModSounds;
import com.ralsanix.unitmod.Utils.BlockEntityTypesMod;
import com.ralsanix.unitmod.block.LinkableBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainerHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.ContainerOpenersCounter;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class TeleportBarrelBlockEntity extends RandomizableContainerBlockEntity implements LinkableBlockEntity {
    /**
     * The size 54 must match m_6643_ and the fixed loop bounds in tryToTeleportItems, which walk
     * slots 53 down to 0 and 0 up to 53.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(54, ItemStack.f_41583_);

    private final ContainerOpenersCounter openersCounter = new ContainerOpenersCounter() {
        // The first hook plays the opening sound and sets the open flag; the second plays the
        // closing sound and clears it.
        protected void m_142292_(Level level, BlockPos pos, BlockState state) {
            TeleportBarrelBlockEntity.this.playSound(state, ModSounds.OPEN_TELEPORT_BARREL.get());
            TeleportBarrelBlockEntity.this.updateBlockState(state, pos, true);
        }

        protected void m_142289_(Level level, BlockPos pos, BlockState state) {
            TeleportBarrelBlockEntity.this.playSound(state, ModSounds.CLOSE_TELEPORT_BARREL.get());
            TeleportBarrelBlockEntity.this.updateBlockState(state, pos, false);
        }

        protected void m_142148_(Level level, BlockPos pos, BlockState state, int oldCount, int newCount) {
        }

        protected boolean m_142718_(Player player) {
            // A player counts as a viewer only if their current menu is a ChestMenu whose
            // container is this very instance; recheckOpen recounts with this test.
            if (player.f_36096_ instanceof ChestMenu) {
                Container container = ((ChestMenu) player.f_36096_).m_39261_();
                return container == TeleportBarrelBlockEntity.this;
            } else {
                return false;
            }
        }
    };
    /**
     * Null means unlinked. tryToTeleportItems asserts it is set whenever the block's LINKED is
     * true, so the property and this field must change together.
     */
    private BlockPos linkedPos = null;


    public BlockPos getLinkedPos() {
        return this.linkedPos;
    }

    public void setLinkedPos(BlockPos linkedPos) {
        this.linkedPos = linkedPos;
        this.m_6596_();
    }

    public void resetLinkedPos() {
        this.linkedPos = null;
        this.m_6596_();
    }
    @Override
    public int getSignal() {
        // Barrels carry no signal: reads give 0 and setSignal discards its argument.
        return 0;
    }

    @Override
    public void setSignal(int signal) {
    }


    public TeleportBarrelBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityTypesMod.TELEPORT_BARREL_BLOCK_BE.get(), pos, state);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Items are written only when m_59634_ returns false. A null linkedPos writes no key, and
        // m_142466_ then leaves the field untouched.
        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, this.items);
        }
        if (this.linkedPos != null) {
            tag.m_128356_("LinkedPos", this.linkedPos.m_121878_());
        }
    }
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The list is rebuilt at 54 empty slots before reading, so slots absent from the tag end
        // up empty rather than keeping old stacks.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, this.items);
        }
        if (tag.m_128441_("LinkedPos")) {
            this.linkedPos = BlockPos.m_122022_(tag.m_128454_("LinkedPos"));
        }
    }
    public int m_6643_() {
        return 54;
    }

    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    protected void m_6520_(NonNullList<ItemStack> items) {
        this.items = items;
    }

    protected Component m_6820_() {
        return Component.m_237113_("Teleport Barrel");
    }

    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        return ChestMenu.m_39246_(containerId, inventory, this);
    }

    public void m_5856_(Player player) {
        // The same two guards appear in m_5785_, so every counted open has a matching close and
        // the count stays balanced.
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155452_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public void m_5785_(Player player) {
        if (!this.f_58859_ && !player.m_5833_()) {
            this.openersCounter.m_155468_(player, this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    public void recheckOpen() {
        if (!this.f_58859_) {
            // Recounts viewers with the ChestMenu test above; the block's scheduled tick calls
            // this.
            this.openersCounter.m_155476_(this.m_58904_(), this.m_58899_(), this.m_58900_());
        }
    }

    void updateBlockState(BlockState state, BlockPos pos, boolean open) {
        // Flag 3 sends the change to clients as well as neighbours, so the open state is visible.
        this.f_58857_.m_7731_(this.m_58899_(), state.m_61124_(BarrelBlock.f_49043_, open), 3);
    }

    void playSound(BlockState state, SoundEvent sound) {
        // The sound sits at the centre of the face FACING points to: the block centre plus half
        // the direction vector. Example: pos (10, 64, -3) facing up (0, 1, 0) gives (10.5, 65.0,
        // -2.5). Pitch is 0.9 plus a tenth of a random fraction.
        Vec3i vec3i = state.m_61143_(BarrelBlock.f_49042_).m_122436_();
        double x = this.f_58858_.m_123341_() + 0.5D + vec3i.m_123341_() / 2.0D;
        double y = this.f_58858_.m_123342_() + 0.5D + vec3i.m_123342_() / 2.0D;
        double z = this.f_58858_.m_123343_() + 0.5D + vec3i.m_123343_() / 2.0D;
        this.f_58857_.m_6263_(null, x, y, z, sound, SoundSource.BLOCKS, 0.5F, this.f_58857_.f_46441_.m_188501_() * 0.1F + 0.9F);
    }

    public static void tryToTeleportItems(Level level, BlockPos blockPos, BlockState blockState, BlockEntity blockEntity) {
        // Needs LINKED in this block's state and a barrel entity; the partner must also be a
        // barrel entity before any container is read.
        if (blockState.m_61143_(TeleportBarrelBlock.LINKED) && blockEntity instanceof TeleportBarrelBlockEntity curentBlockEntity) {
            assert curentBlockEntity.getLinkedPos() != null;
            BlockEntity linkedEntity = level.m_7702_(curentBlockEntity.getLinkedPos());
            if (linkedEntity instanceof TeleportBarrelBlockEntity linkedBlockEntity) {
                Container currentContainer = getContainerAt(level, blockPos);
                Container linkedContainer = getContainerAt(level, curentBlockEntity.getLinkedPos());
                // Only the lit side sends and the partner must be unlit, so two linked barrels
                // don't pass items back and forth.
                if (blockState.m_61143_(TeleportBarrelBlock.LIT) && !linkedBlockEntity.m_58900_().m_61143_(TeleportBarrelBlock.LIT)) {
                    // Source slots are walked from last to first; for each non-empty one the
                    // target is scanned from slot 0.
                    for (int i = 53; i != -1; i--){
                        ItemStack departureItem = currentContainer.m_8020_(i);
                        if (!departureItem.m_41619_()) {
                            int departureNumber = departureItem.m_41613_();
                            // The copy serves both as the matching template and as the stack
                            // placed into an empty slot; departureNumber tracks how much still has
                            // to move.
                            ItemStack itemFind = departureItem.m_41777_();
                            for (int j = 0; j != 54; j++){
                                ItemStack arrivalItem = linkedContainer.m_8020_(j);
                                if (arrivalItem.m_41619_()) {
                                    // only the part not yet merged into other stacks goes into the empty slot
                                    itemFind.m_41764_(departureNumber);
                                    linkedContainer.m_6836_(j, itemFind);
                                    // Example: a 40-item stack merges 30 into earlier target
                                    // stacks, leaving departureNumber 10 and the source at 10; the
                                    // empty slot receives 10 and the source drops to 10 - 10 = 0.
                                    departureItem.m_41764_(departureItem.m_41613_() - departureNumber);
                                    curentBlockEntity.m_6596_();
                                    break;
                                }else if (ItemStack.m_150942_(arrivalItem, itemFind)) {
                                    // Room is the stack's max size minus the target count, capped
                                    // at what is left. Example: target 50 of max 64 with 20
                                    // remaining moves 14 and leaves 6 for later slots.
                                    int spaceAvailable = Math.min(itemFind.m_41741_() - arrivalItem.m_41613_(), departureNumber);
                                    if (spaceAvailable > 0) {
                                        arrivalItem.m_41764_(arrivalItem.m_41613_() + spaceAvailable);
                                        departureItem.m_41764_(departureItem.m_41613_() - spaceAvailable);
                                        departureNumber -= spaceAvailable;
                                        linkedBlockEntity.m_6596_();
                                        curentBlockEntity.m_6596_();
                                        // Scanning stops once the source slot empties; if the
                                        // target runs out of room and empty slots, the rest stays
                                        // in the source.
                                        if (departureItem.m_41619_()) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Nullable
    public static Container getContainerAt(Level level, BlockPos pos) {
        // Looks up at the block's centre, which the entity search below needs for its one-block
        // box.
        return getContainerAt(level, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
    }

    @Nullable
    private static Container getContainerAt(Level level, double x, double y, double z) {
        Container result = null;
        BlockPos blockpos = BlockPos.m_274561_(x, y, z);
        BlockState blockstate = level.m_8055_(blockpos);
        Block block = blockstate.m_60734_();
        // Containers supplied by the block come first, then a block entity; for a chest this is
        // swapped for the result of ChestBlock.m_51511_ with true.
        if (block instanceof WorldlyContainerHolder) {
            result = ((WorldlyContainerHolder)block).m_5840_(blockstate, level, blockpos);
        } else if (blockstate.m_155947_()) {
            BlockEntity blockentity = level.m_7702_(blockpos);
            if (blockentity instanceof Container) {
                result = (Container)blockentity;
                if (result instanceof ChestBlockEntity && block instanceof ChestBlock) {
                    result = ChestBlock.m_51511_((ChestBlock)block, blockstate, level, blockpos, true);
                }
            }
        }
        if (result == null) {
            // As a last resort, entities within a one-block box around the point that pass
            // EntitySelector.f_20405_ are listed and one is chosen at random with the level's
            // random source.
            List<Entity> list = level.m_6249_(null, new AABB(x - 0.5D, y - 0.5D, z - 0.5D, x + 0.5D, y + 0.5D, z + 0.5D), EntitySelector.f_20405_);
            if (!list.isEmpty()) {
                result = (Container) list.get(level.f_46441_.m_188503_(list.size()));
            }
        }
        return result;
    }
}
