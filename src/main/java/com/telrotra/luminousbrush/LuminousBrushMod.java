package com.telrotra.luminousbrush;

import com.telrotra.luminousbrush.config.ModConfig;
import com.telrotra.luminousbrush.registry.ModRegistry;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod class for Luminous Brush.
 */
public class LuminousBrushMod implements ModInitializer {

	public static final String MOD_ID = "luminousbrush";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Configuration instance (loaded on init)
	public static ModConfig CONFIG;

	/**
	 * CONFIG stays null until load() runs here, and LuminousAirBlock and ConfigScreen read it
	 * without a null check. Keep loading before registering content.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Luminous Brush by ModAuthor - Initializing...");

		// Load configuration
		CONFIG = ModConfig.load();

		// Register all mod content
		ModRegistry.register();

		LOGGER.info("Luminous Brush loaded successfully!");
	}
}
