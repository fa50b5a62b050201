/*
 * Builds a pressure plate with a horizontal FACING property that overwrites an entity's vector
 * when m_141947_ runs on a state whose f_55249_ flag is true. The parent logic runs first; then
 * the entity's m_20184_ vector is rebuilt with its middle component set to 2 and passed to
 * m_20256_. FACING is chosen at placement from the context, and is carried through rotation and
 * mirroring. m_7926_ registers both properties, which the other methods read.
 */
package com.ralsanix.unitmod.block.PlateBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ElytraPlateBlock extends PressurePlateBlock {
    /**
     * Reuses the property object from HorizontalDirectionalBlock rather than creating a new one,
     * so states of this block share that property instance.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public ElytraPlateBlock(Sensitivity pSensitivity, Properties pProperties, BlockSetType pType) {
        super(pSensitivity, pProperties, pType);
    }

    /**
     * Only delegates to super, so the parent's result is unchanged.
     */
    protected int m_6016_(BlockState state) {
        return super.m_6016_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Passes the stored facing through the rotation and writes the result back; other
        // properties keep their values.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror turns the current facing into a value that m_60717_ applies to the whole
        // state, so mirroring reuses the state's own transform path.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from the default state and sets only FACING, from m_122424_ applied to the
        // context's m_8125_; f_55249_ keeps its default.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }
    @Override
    public void m_141947_(Level level, final BlockPos pos, BlockState state, Entity entity)
    {
        super.m_141947_(level, pos, state, entity);
        // Tests the state passed in, not one re-read from the level after the super call.
        if(state.m_61143_(f_55249_))
        {
            // The first and third components are copied from the entity's current m_20184_, so
            // sideways movement is kept. The middle (y) component is replaced by a fixed 2, not
            // added to the current value.
            final Vec3 jump = new Vec3(entity.m_20184_().f_82479_, 2, entity.m_20184_().f_82481_);
            // Runs wherever this method runs, with no side check, unlike the jump plate, which
            // guards the same call.
            entity.m_20256_(jump);

        }
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // super is not called here, so both properties must be listed; if f_55249_ were left out,
        // reading it in m_141947_ would fail.
        pBuilder.m_61104_(FACING,f_55249_);
    }
}
