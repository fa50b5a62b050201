/*
 * Applies plate launches and drives delayed tasks. On each living-entity tick it checks the block
 * at the entity's position and, if that block is an active jump plate or an elytra plate used by a
 * player holding the required item, replaces the entity's vertical motion. On the end phase of
 * each server level tick it hands that level to DelayedTaskManager. onMovements is an instance
 * method and onLevelTick is static, so which handler Forge subscribes depends on whether an
 * instance or the class is registered on the bus.
 */
package com.ralsanix.unitmod.Utils;

import com.ralsanix.unitmod.BlueRuneMain;
import com.ralsanix.unitmod.block.PlateBlock.JumpPlateBlock;
import com.ralsanix.unitmod.features.DelayedTaskManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEvents {

    @SubscribeEvent
    public void onMovements(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        BlockPos blockPosPlayer = entity.m_20183_();
        // The block at the entity's own position, not the one below, decides which plate applies.
        Block blockInLegs = level.m_8055_(blockPosPlayer).m_60734_();

        // The plate must also have JumpPlateBlock's boolean property set in its state; without it
        // the entity passes over untouched.
        if (blockInLegs == BlueRuneMain.JUMP_PLATE_BLOCK.get()
                && level.m_8055_(blockPosPlayer).m_61143_(JumpPlateBlock.f_55249_)) {
            if(entity.m_20096_()){
                // Keeps the first and third motion components and overwrites only the vertical one
                // with 0.65.
                Vec3 vec3 = new Vec3(entity.m_20184_().f_82479_, 0.65, entity.m_20184_().f_82481_);
                entity.m_20256_(vec3);
            }
        }

        if (entity instanceof Player player && blockInLegs == BlueRuneMain.ELYTRA_PLATE_BLOCK.get()) {
            // Reads the item in armor slot 2 and compares it to one vanilla item; the flag is
            // named for an elytra.
            Item chestplate = player.m_150109_().m_36052_(2).m_41720_();
            boolean playerHaveElytra = (chestplate == Items.f_42741_);
            // The elytra plate's state is queried with JumpPlateBlock's property, so that block's
            // state definition must include the same property.
            if (level.m_8055_(blockPosPlayer).m_61143_(JumpPlateBlock.f_55249_) && playerHaveElytra) {
                if(entity.m_20096_()){
                    // A vertical value of 3 gives a much stronger launch than the jump plate's
                    // 0.65.
                    Vec3 vec3 = new Vec3(entity.m_20184_().f_82479_, 3, entity.m_20184_().f_82481_);
                    entity.m_20256_(vec3);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Filtering on the END phase and on ServerLevel means tasks run once per server level
        // tick, after that level has updated; client levels never reach DelayedTaskManager.
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel serverLevel) {
            DelayedTaskManager.onTick(serverLevel);
        }
    }

}
