/*
 * A single-stack item that pairs two blocks of the same linkable kind so that each block entity
 * stores the other's position. m_6225_ tests the clicked block against four registered block
 * types, and tryUseOnBlock hands the first match to tryToLinkBlock. Pending first picks live in
 * one static map keyed by player UUID, shared by every stack of the item. Linking takes two clicks
 * while m_6144_ is false: the first stores a position, and the second checks distance and the
 * first block's LINKED flag before pointing both entities at each other and setting LINKED true on
 * both. Clicking a linked block while m_6144_ is true resets both ends.
 */
package com.ralsanix.unitmod.Item.BlueRune;

import com.ralsanix.unitmod.BlueRuneMain;
import com.ralsanix.unitmod.block.CloneBlock.CloneBlockEntity;
import com.ralsanix.unitmod.block.LinkableBlockEntity;
import com.ralsanix.unitmod.block.RedstoneTeleportBlock.RedstoneTeleportBlockEntity;
import com.ralsanix.unitmod.block.TeleportBarrelBlock.TeleportBarrelBlockEntity;
import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlock;
import com.ralsanix.unitmod.block.TeleportBlock.TeleportBlockEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.NotNull;

public class BlueRune extends Item {

    /**
     * Holds at most one pending first selection per player. Entries are removed on every cancel,
     * error, link and unlink path, and otherwise stay until the player clicks again.
     */
    private static final Map<UUID, BlockPos> playerSelections = new HashMap<>();

    public BlueRune(Properties properties) {
        super(properties.m_41487_(1));
    }

    @NotNull
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos positionClicked = context.m_8083_();
        BlockState state = context.m_43725_().m_8055_(positionClicked);
        // All four block types are read and written through this one property, so each of their
        // states must carry TeleportBlock.LINKED.
        Property<Boolean> LINKED = TeleportBlock.LINKED;

        // The checks compare against distinct blocks, so at most one can match. SUCCESS is
        // returned even when tryToLinkBlock does nothing, for example when m_5776_ is true, there
        // is no player, or a block that is not linked is clicked while m_6144_ is true.
        if (tryUseOnBlock(state, context, TeleportBlockEntity.class, BlueRuneMain.TELEPORT_BLOCK.get(), LINKED)) {
            return InteractionResult.SUCCESS;
        }
        if (tryUseOnBlock(state, context, RedstoneTeleportBlockEntity.class, BlueRuneMain.REDSTONE_TELEPORT_BLOCK.get(), LINKED)) {
            return InteractionResult.SUCCESS;
        }

        if (tryUseOnBlock(state, context, TeleportBarrelBlockEntity.class, BlueRuneMain.TELEPORT_BARREL_BLOCK.get(), LINKED)) {
            return InteractionResult.SUCCESS;
        }
        if (tryUseOnBlock(state, context, CloneBlockEntity.class, BlueRuneMain.CLONE_BLOCK.get(), LINKED )) {
            return InteractionResult.SUCCESS;
        }


        return InteractionResult.FAIL;
    }


    private <T extends BlockEntity & LinkableBlockEntity> boolean tryUseOnBlock(BlockState state, UseOnContext context,
                                                                                Class<T> blockEntityClass, Block blockType,
                                                                                Property<Boolean> linkedProperty) {
        // Returning true tells m_6225_ the click was handled, whatever linking then did.
        if (state.m_60734_() == blockType) {
            tryToLinkBlock(context, blockEntityClass, blockType, linkedProperty);
            return true;
        }
        return false;
    }

    public <T extends BlockEntity & LinkableBlockEntity> void tryToLinkBlock(UseOnContext context,
                                                                             Class<T> blockEntityClass,
                                                                             Block blockType,
                                                                             Property<Boolean> linkedProperty) {

        Level level = context.m_43725_();
        // The whole body is skipped when m_5776_ returns true, so the map and block states change
        // only when it is false.
        if (!level.m_5776_()) {
            BlockPos positionClicked = context.m_8083_();
            BlockState state = level.m_8055_(positionClicked);
            BlockEntity blockEntity = level.m_7702_(positionClicked);
            Player player = context.m_43723_();

            // Selections are keyed by player UUID, so a use with no player is ignored.
            if (player == null) {
                return;
            }

            UUID playerUUID = player.m_20148_();

            // Returns when the clicked position has no block entity, or one of another class, so
            // the cast below cannot fail.
            if (!(blockType.equals(state.m_60734_()) && blockEntityClass.isInstance(blockEntity))) {
                return;
            }

            T linkableBlock = blockEntityClass.cast(blockEntity);

            // Clicking the stored position again cancels the selection instead of linking a block
            // to itself. Otherwise, on this path a block that is already linked is ignored
            // silently and any pending selection is kept.
            if (!player.m_6144_()) {
                // Create, Modify, and Cancel selections
                if (playerSelections.containsKey(playerUUID) && playerSelections.get(playerUUID).equals(positionClicked)) {
                    sendPlayerMessage(player, "§3Info: Selection cancel.", ChatFormatting.DARK_GREEN);
                    playerSelections.remove(playerUUID);
                } else if (!state.m_61143_(linkedProperty)) {
                    if (!playerSelections.containsKey(playerUUID)) {
                        playerSelections.put(playerUUID, positionClicked);
                        sendPlayerMessage(player, "§3Info: First block selected!", ChatFormatting.DARK_GREEN);
                    } else {
                        // Second click: the stored position is re-read, because that block may
                        // have been broken or replaced since it was picked.
                        BlockPos firstBlockSelected = playerSelections.get(playerUUID);
                        BlockEntity firstBlockEntity = level.m_7702_(firstBlockSelected);

                        // The test uses the class of the second block, so a first pick of a
                        // different linkable type fails here and the selection is dropped.
                        if (blockEntityClass.isInstance(firstBlockEntity)) {
                            T firstLinkableBlock = blockEntityClass.cast(firstBlockEntity);

                            // Checks the distance between the blocks and that the first block is still unlinked.
                            if (calculateDistance(positionClicked, firstBlockSelected) < 2 || calculateDistance(positionClicked, firstBlockSelected) > 500) {
                                // Reached when the straight-line distance is under 2 or over 500.
                                // For example, (0,0,0) and (1,1,0) give about 1.41 and are
                                // rejected, while (0,0,0) and (300,0,400) give exactly 500 and are
                                // accepted.
                                sendPlayerMessage(player, "Error: Second block is too close/far to the first.", ChatFormatting.RED);
                                playerSelections.remove(playerUUID);
                                return;
                            } else if (level.m_8055_(firstBlockSelected).m_61143_(linkedProperty)) {
                                // The first block may have been linked since it was picked, for
                                // instance by another player's selection.
                                sendPlayerMessage(player, "Error: The first isn't valid.", ChatFormatting.RED);
                                sendPlayerMessage(player, "§3Info: Selection cancel.", ChatFormatting.DARK_GREEN);
                                playerSelections.remove(playerUUID);
                                return;
                            }

                            // After all checks pass, link the blocks
                            firstLinkableBlock.setLinkedPos(positionClicked);
                            // Each end stores the other's position, and the unlink branch relies
                            // on this to find the partner.
                            linkableBlock.setLinkedPos(firstBlockSelected);

                            // Update blockstates
                            level.m_46597_(firstBlockSelected, level.m_8055_(firstBlockSelected).m_61124_(linkedProperty, true));
                            // Both ends now report LINKED true, so neither can be picked for a new
                            // link until it is unlinked.
                            level.m_46597_(positionClicked, state.m_61124_(linkedProperty, true));

                            playerSelections.remove(playerUUID);
                            sendPlayerMessage(player, "Info: Blocks linked!", ChatFormatting.DARK_GREEN);
                        } else {
                            // The first position no longer holds an entity of the clicked block's
                            // class.
                            sendPlayerMessage(player, "Error: First block invalid.", ChatFormatting.RED);
                            playerSelections.remove(playerUUID);
                        }
                    }
                }
            } else if (state.m_61143_(linkedProperty)) {

                // Read before resetLink clears this end. Reversing the order would lose the
                // partner's position.
                BlockPos otherPos = linkableBlock.getLinkedPos();
                resetLink(level, linkableBlock, positionClicked, state, linkedProperty);

                // With no stored partner, only the clicked end is reset.
                if (otherPos != null) {
                    BlockEntity otherBlockEntity = level.m_7702_(otherPos);
                    // If the partner was removed or replaced, only the clicked end is reset and
                    // the partner's state is left alone.
                    if (blockEntityClass.isInstance(otherBlockEntity)) {
                        T otherLinkableBlock = blockEntityClass.cast(otherBlockEntity);
                        resetLink(level, otherLinkableBlock, otherPos, level.m_8055_(otherPos), linkedProperty);
                    }
                }

                // Unlinking also drops any pending first pick this player had.
                playerSelections.remove(playerUUID);
                sendPlayerMessage(player, "Info: Blocks unlinked!", ChatFormatting.DARK_GREEN);
            }
        }
    }

    /**
     * Values are cast to double before multiplying, so large coordinate gaps cannot overflow int.
     * For example, (0,0,0) to (3,4,0) gives 5.0.
     */
    public double calculateDistance(BlockPos pos1, BlockPos pos2) {
        int dx = pos1.m_123341_() - pos2.m_123341_();
        int dy = pos1.m_123342_() - pos2.m_123342_();
        int dz = pos1.m_123343_() - pos2.m_123343_();
        return Math.sqrt((double) dx * dx + (double) dy * dy + (double) dz * dz);
    }

    /**
     * Clears the entity's stored position and sets LINKED false. The unlink branch calls it once
     * for each end.
     */
    private <T extends BlockEntity & LinkableBlockEntity> void resetLink(Level level, T be, BlockPos pos, BlockState state, Property<Boolean> linkedProperty) {
        if (!level.m_5776_()) {
            be.resetLinkedPos();
            level.m_46597_(pos, state.m_61124_(linkedProperty, false));
        }
    }

    private void sendPlayerMessage(Player player, String message, ChatFormatting color) {
        // The colour's string form is joined in front of the text, so it travels as a formatting
        // code inside a literal component rather than as a style.
        player.m_213846_(Component.m_237113_(color + message));
    }

}
