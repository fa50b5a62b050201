/*
 * Places the configured ore from ModConfiguredFeatures. bootstrap resolves it by key, attaches the
 * modifiers from ModOrePlacement.commonOrePlacement with a count argument of 16 and a height range
 * built from anchors 0 and 60, and registers the result as blue_rune:unit_placed.
 */
package com.ralsanix.unitmod.features;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class ModPlacedFeatures {
    public static final ResourceKey<PlacedFeature> UNIT_ORE_PLACED_KEY = createKey("unit_placed");

    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        // Looks up configured features by key, so this placed feature refers to the one
        // ModConfiguredFeatures registered instead of building a new one.
        HolderGetter<ConfiguredFeature<?, ?>> holderGetter = context.m_255420_(Registries.f_256911_);

        register(context, UNIT_ORE_PLACED_KEY, holderGetter.m_255043_(ModConfiguredFeatures.OVERWORLD_UNIT_ORE_KEY),
                ModOrePlacement.commonOrePlacement(16, HeightRangePlacement.m_191680_(VerticalAnchor.m_158930_(0), VerticalAnchor.m_158922_(60))));
    }

    private static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("blue_rune", name));
    }

    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                                 Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers) {
        // List.copyOf stores an unmodifiable copy, so later changes to the caller's list do not
        // reach the feature, and it throws on null elements.
        context.m_255272_(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
