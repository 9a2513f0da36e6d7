/*
 * Runs client-side startup, which only logs one line through the main mod class's shared logger
 * and registers nothing.
 */
package com.telrotra.luminousbrush;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-side initialization for Luminous Brush.
 */
@Environment(EnvType.CLIENT)
public class LuminousBrushModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        LuminousBrushMod.LOGGER.info("Luminous Brush Client initialized!");
    }
}
