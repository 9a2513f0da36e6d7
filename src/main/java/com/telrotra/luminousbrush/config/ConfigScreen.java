/*
 * Builds the in-game settings screen from the config object held by the main mod class. Each entry
 * starts from the current field value and shows a fixed default. It writes the edited value back
 * into that same shared object through its save consumer. The builder's saving runnable then
 * writes the object to disk. The current values are read when create runs, so the config must
 * already be loaded.
 */
package com.telrotra.luminousbrush.config;

import com.telrotra.luminousbrush.LuminousBrushMod;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Configuration GUI for Luminous Brush mod.
 * Uses Cloth Config API to provide an in-game configuration menu.
 */
@Environment(EnvType.CLIENT)
public class ConfigScreen {

    /**
     * Builds a new screen on each call; parent is the screen shown again when this one closes.
     */
    public static class_437 create(class_437 parent) {
        // If the main initializer has not set CONFIG yet, the first field read below fails.
        ModConfig config = LuminousBrushMod.CONFIG;

        // config::save writes the same object the save consumers change, but save does not call
        // validate.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.luminousbrush.title"))
                .setSavingRunnable(config::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Particles Category
        ConfigCategory particles = builder.getOrCreateCategory(
                class_2561.method_43471("config.luminousbrush.category.particles"));

        // The four choices are the modes validate accepts, which getParticleCount maps to 1, 0.5,
        // 0.25 and 0. Each option label's translation key ends with the mode, as in
        // particles.mode.reduced.
        particles.addEntry(entryBuilder
                .startSelector(class_2561.method_43471("config.luminousbrush.particles.mode"),
                        new String[] { "full", "reduced", "minimal", "none" },
                        config.particles.mode)
                .setDefaultValue("full")
                .setTooltip(class_2561.method_43471("config.luminousbrush.particles.mode.tooltip"))
                .setSaveConsumer(val -> config.particles.mode = val)
                .setNameProvider(val -> class_2561.method_43471("config.luminousbrush.particles.mode." + val))
                .build());

        // The limits 0 to 2 match validate's clamp. With mode reduced and multiplier 2,
        // getParticleCount(1) rounds 1*0.5*2 to 1.
        particles.addEntry(entryBuilder
                .startFloatField(class_2561.method_43471("config.luminousbrush.particles.multiplier"),
                        config.particles.multiplier)
                .setDefaultValue(1.0F)
                .setMin(0.0F)
                .setMax(2.0F)
                .setSaveConsumer(val -> config.particles.multiplier = val)
                .build());

        // onPlace and onRemove feed shouldShowPlaceParticles and shouldShowRemoveParticles, which
        // also return false when mode is none.
        particles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("config.luminousbrush.particles.onPlace"),
                        config.particles.onPlace)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.particles.onPlace = val)
                .build());

        particles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("config.luminousbrush.particles.onRemove"),
                        config.particles.onRemove)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.particles.onRemove = val)
                .build());

        // Turning this off stops the block's display-tick particles before any frequency roll.
        particles.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("config.luminousbrush.particles.ambient"),
                        config.particles.ambient)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.particles.ambient = val)
                .build());

        // The range 1 to 20 matches validate. The display tick rolls 1 in frequency for glow
        // particles and 1 in twice that for sparkles, so the default 5 gives 1 in 5 and 1 in 10.
        particles.addEntry(entryBuilder
                .startIntSlider(class_2561.method_43471("config.luminousbrush.particles.ambientFrequency"),
                        config.particles.ambientFrequency, 1, 20)
                .setDefaultValue(5)
                .setSaveConsumer(val -> config.particles.ambientFrequency = val)
                .build());

        // Gameplay Category
        ConfigCategory gameplay = builder.getOrCreateCategory(
                class_2561.method_43471("config.luminousbrush.category.gameplay"));

        // The range 1 to 15 matches validate's clamp and the block's LIGHT_LEVEL property.
        gameplay.addEntry(entryBuilder
                .startIntSlider(class_2561.method_43471("config.luminousbrush.gameplay.lightLevel"),
                        config.gameplay.lightLevel, 1, 15)
                .setDefaultValue(15)
                .setSaveConsumer(val -> config.gameplay.lightLevel = val)
                .build());

        gameplay.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("config.luminousbrush.gameplay.canRemoveLight"),
                        config.gameplay.canRemoveLight)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.gameplay.canRemoveLight = val)
                .build());

        gameplay.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("config.luminousbrush.gameplay.placeInWater"),
                        config.gameplay.placeInWater)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.gameplay.placeInWater = val)
                .build());

        gameplay.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("config.luminousbrush.gameplay.sneakToRemove"),
                        config.gameplay.sneakToRemove)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.gameplay.sneakToRemove = val)
                .build());

        // Tool Settings Category
        ConfigCategory toolSettings = builder.getOrCreateCategory(
                class_2561.method_43471("config.luminousbrush.category.tool"));

        toolSettings.addEntry(entryBuilder
                .startFloatField(class_2561.method_43471("config.luminousbrush.tool.removeReach"),
                        config.tool.removeReach)
                .setDefaultValue(5.0F)
                .setMin(1.0F)
                .setMax(10.0F)
                .setSaveConsumer(val -> config.tool.removeReach = val)
                .build());

        toolSettings.addEntry(entryBuilder
                .startBooleanToggle(class_2561.method_43471("config.luminousbrush.tool.glint"),
                        config.tool.glint)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.tool.glint = val)
                .build());

        // refundGlowstone, requireGlowstone, durability and durabilityPerUse have no entries, so
        // this screen leaves their values unchanged.
        return builder.build();
    }
}
