/*
 * Serves as the client-only data generation entrypoint; its hook registers no providers, so it
 * adds nothing to the generator.
 */
package com.telrotra.luminousbrush;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Data generator entrypoint.
 */
@Environment(EnvType.CLIENT)
public class LuminousBrushDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        // No data providers are registered
    }
}
