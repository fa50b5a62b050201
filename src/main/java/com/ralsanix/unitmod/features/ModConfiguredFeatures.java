/*
 * Defines one ore configured feature for world generation, in which UNIT_ORE's default state
 * replaces blocks matching the BlockTags.f_144266_ tag with size 6. bootstrap builds it and
 * registers it under a key in the blue_rune namespace, which ModPlacedFeatures later looks up to
 * place it.
 */
package com.ralsanix.unitmod.features;

import com.ralsanix.unitmod.BlueRuneMain;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {
    /**
     * Registry key blue_rune:unit_ore; ModPlacedFeatures fetches the feature through this same
     * constant.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_UNIT_ORE_KEY =
            registerKey("unit_ore");

    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> pContext) {
        // Only blocks in this tag may be replaced by the ore.
        RuleTest stoneReplaceables = new TagMatchTest(BlockTags.f_144266_);

        List<OreConfiguration.TargetBlockState> overworldUngroundOres =
                List.of(OreConfiguration.m_161021_(stoneReplaceables,
                        BlueRuneMain.UNIT_ORE.get().m_49966_()));


        // 6 is the OreConfiguration size, and Feature.f_65731_ must accept an OreConfiguration,
        // which register's type bounds check at compile time.
        register(pContext, OVERWORLD_UNIT_ORE_KEY, Feature.f_65731_, new OreConfiguration(overworldUngroundOres, 6));

    }

    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        // Keys go into the Registries.f_256911_ registry, the same one ModPlacedFeatures opens
        // with m_255420_.
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("blue_rune", name));
    }

    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        // Pairs the feature with its configuration and hands them to the bootstrap context under
        // the key.
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
