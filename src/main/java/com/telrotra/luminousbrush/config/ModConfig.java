package com.telrotra.luminousbrush.config;

import com.telrotra.luminousbrush.LuminousBrushMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Configuration class for Luminous Brush mod.
 * Stores all user-configurable settings for particles, gameplay mechanics, and
 * the tool.
 * 
 * Uses GSON for JSON serialization and Fabric Loader for config directory
 * management.
 */
public class ModConfig {

	// ===== Particles Section =====
	public ParticleSettings particles = new ParticleSettings();

	// ===== Gameplay Section =====
	public GameplaySettings gameplay = new GameplaySettings();

	// ===== Tool Settings Section =====
	public ToolSettings tool = new ToolSettings();

	/**
	 * Particle-related settings for visual effects.
	 */
	public static class ParticleSettings {
		/** Particle mode: full, reduced, minimal, none */
		public String mode = "full";

		/** Particle density multiplier (0.0 - 2.0) */
		public float multiplier = 1.0f;

		/** Show particles when placing blocks */
		public boolean onPlace = true;

		/** Show particles when removing blocks */
		public boolean onRemove = true;

		/** Show ambient glow block particles */
		public boolean ambient = true;

		/** Ambient particle spawn frequency (1-20) */
		public int ambientFrequency = 5;
	}

	/**
	 * Gameplay mechanics settings.
	 */
	public static class GameplaySettings {
		/** Light level for standard light blocks (1-15) */
		public int lightLevel = 15; // Default to max light

		/** Allow removing placed light blocks */
		public boolean canRemoveLight = true;

		/** Return glowstone when breaking blocks */
		public boolean refundGlowstone = false;

		/** Require glowstone in inventory to place blocks */
		public boolean requireGlowstone = true;

		/** Can place blocks underwater */
		public boolean placeInWater = true;

		/** Sneaking removes light blocks instead of placing */
		public boolean sneakToRemove = true;
	}

	/**
	 * Tool statistics and settings.
	 */
	public static class ToolSettings {
		/** Maximum durability (uses before breaking) */
		public int durability = 256;

		/** Durability consumed per use */
		public int durabilityPerUse = 1;

		/** Show enchantment glint effect */
		public boolean glint = true;

		/** Reach distance for tool actions (blocks) */
		public float removeReach = 5.0f;
	}

	// GSON instance for JSON serialization
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Gets the configuration file path in the config directory.
	 */
	private static File getConfigFile() {
		// The fixed name luminousbrush.json sits in the loader's config directory. Renaming it
		// leaves existing user files unread.
		return FabricLoader.getInstance().getConfigDir()
				.resolve("luminousbrush.json")
				.toFile();
	}

	/**
	 * Loads configuration from file, or creates defaults if file doesn't exist.
	 * Validates all values after loading.
	 * 
	 * @return ModConfig instance
	 */
	public static ModConfig load() {
		File configFile = getConfigFile();

		// Try to load existing config
		if (configFile.exists()) {
			try (FileReader reader = new FileReader(configFile)) {
				// ModConfig and its nested classes have no-arg constructors, so keys missing from
				// the file keep their field defaults. An empty file parses to null and falls
				// through to the defaults below.
				ModConfig config = GSON.fromJson(reader, ModConfig.class);
				if (config != null) {
					config.validate();
					// Rewriting after validate() stores the clamped values and adds any fields the
					// file lacked.
					config.save(); // Save back to ensure file format is correct
					return config;
				}
			} catch (IOException | JsonParseException e) {
				// After a read or parse error, the defaults below are saved over the existing file.
				LuminousBrushMod.LOGGER.error("Failed to load config", e);
			}
		}

		// Create default config
		ModConfig config = new ModConfig();
		config.save();
		return config;
	}

	/**
	 * Saves current configuration to file.
	 */
	public void save() {
		File configFile = getConfigFile();
		try {
			// mkdirs() returns false when the directory already exists, so its result is ignored.
			// A real failure shows up when the writer is opened.
			configFile.getParentFile().mkdirs();
			try (FileWriter writer = new FileWriter(configFile)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException e) {
			LuminousBrushMod.LOGGER.error("Failed to save config", e);
		}
	}

	/**
	 * Validates all configuration values and clamps them to safe ranges.
	 */
	public void validate() {
		// Particle settings
		particles.multiplier = clamp(particles.multiplier, 0.0f, 2.0f);
		// The lower bound of 1 keeps the random bound in LuminousAirBlock positive.
		particles.ambientFrequency = clamp(particles.ambientFrequency, 1, 20);

		// Gameplay
		gameplay.lightLevel = clamp(gameplay.lightLevel, 1, 15);

		// Tool settings
		tool.durability = clamp(tool.durability, 1, 10000);
		// Zero is allowed here, while durability must be at least 1.
		tool.durabilityPerUse = clamp(tool.durabilityPerUse, 0, 100);
		tool.removeReach = clamp(tool.removeReach, 1.0f, 10.0f);

		// Validate particle mode string
		String mode = particles.mode.toLowerCase();
		// The check is made in lower case, but a valid mixed-case mode is kept as written.
		// getParticleCount() and the should* checks also ignore case.
		if (!mode.equals("full") && !mode.equals("reduced") && !mode.equals("minimal") && !mode.equals("none")) {
			particles.mode = "full"; // Default to full if invalid
		}
	}

	/**
	 * Clamps an integer value to a range.
	 */
	private int clamp(int value, int min, int max) {
		// For example, clamp(25, 1, 20) = 20 and clamp(0, 1, 20) = 1. If min exceeds max, min is
		// returned.
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Clamps a float value to a range.
	 */
	private float clamp(float value, float min, float max) {
		// A NaN value comes back as NaN, since Math.min and Math.max propagate it.
		return Math.max(min, Math.min(max, value));
	}

	// ===== Utility Methods =====

	/**
	 * Calculates the effective particle count based on mode and multiplier.
	 * 
	 * @param baseCount Base number of particles
	 * @return Adjusted particle count
	 */
	public int getParticleCount(int baseCount) {
		String mode = particles.mode.toLowerCase();
		float modeMultiplier = switch (mode) {
			case "none" -> 0.0f;
			case "minimal" -> 0.25f;
			case "reduced" -> 0.5f;
			case "full" -> 1.0f;
			default -> 1.0f;
		};

		// Base 1 in reduced mode (0.5) with multiplier 1.0 gives round(0.5) = 1, while minimal
		// (0.25) gives 0. Unknown modes count as full.
		return Math.round(baseCount * modeMultiplier * particles.multiplier);
	}

	/**
	 * Checks if ambient particles should be spawned.
	 * 
	 * @return True if ambient particles are enabled
	 */
	public boolean shouldShowAmbientParticles() {
		// Mode "none" turns off ambient, place and remove particles even when their toggles are
		// on.
		return particles.ambient && !particles.mode.equalsIgnoreCase("none");
	}

	/**
	 * Checks if place particles should be spawned.
	 * 
	 * @return True if place particles are enabled
	 */
	public boolean shouldShowPlaceParticles() {
		return particles.onPlace && !particles.mode.equalsIgnoreCase("none");
	}

	/**
	 * Checks if remove particles should be spawned.
	 * 
	 * @return True if remove particles are enabled
	 */
	public boolean shouldShowRemoveParticles() {
		return particles.onRemove && !particles.mode.equalsIgnoreCase("none");
	}
}
