/*
 * Contract for block entities that hold an optional linked position, where getLinkedPos may return
 * null when unlinked, and an integer signal.
 */
package com.ralsanix.unitmod.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;

public interface LinkableBlockEntity {

    void setLinkedPos(BlockPos pos);

    @Nullable
    BlockPos getLinkedPos();

    void resetLinkedPos();

    int getSignal();
    void setSignal(int signal);

}
