package com.telrotra.luminousbrush.block;

import com.telrotra.luminousbrush.LuminousBrushMod;
import com.telrotra.luminousbrush.config.ModConfig;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Invisible block that provides configurable light levels.
 * Does not render a visible model but still provides light emission.
 */
public class LuminousAirBlock extends class_2248 {

    /**
     * Light level property (1-15).
     * Higher values provide brighter light.
     */
    public static final class_2758 LIGHT_LEVEL = class_2758.method_11867("light_level", 1, 15);

    /**
     * Creates the block with the specified settings.
     * Light emission is tied to the LIGHT_LEVEL property.
     */
    public LuminousAirBlock(class_4970.class_2251 settings) {
        // Light emitted equals the state's LIGHT_LEVEL, so a state at 7 glows at 7. Because the
        // property's range is 1-15, this block never emits 0.
        super(settings.method_9631(state -> state.method_11654(LIGHT_LEVEL)));
        // The default state uses 15, the same as the default of GameplaySettings.lightLevel.
        method_9590(this.method_9595().method_11664().method_11657(LIGHT_LEVEL, 15));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // LIGHT_LEVEL must be added here, or setting it on the default state in the constructor
        // fails.
        builder.method_11667(LIGHT_LEVEL);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // No outline when viewing
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // No collision - players can walk through
        return class_259.method_1073();
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // The shared config is read on every call, so values saved from the config screen apply
        // without a restart.
        ModConfig config = LuminousBrushMod.CONFIG;

        // Check if ambient particles are enabled
        if (!config.shouldShowAmbientParticles()) {
            return;
        }

        // Configurable frequency: a 1-in-frequency chance per display tick
        int frequency = config.particles.ambientFrequency;

        // Spawn ambient particles occasionally
        if (random.method_43048(frequency) == 0) {
            // A base of 1 gives round(0.25) = 0 in minimal mode, so nothing spawns. It also gives
            // 0 with a multiplier below 0.5. Reduced mode gives round(0.5) = 1.
            int particleCount = config.getParticleCount(1);

            for (int i = 0; i < particleCount; i++) {
                double x = pos.method_10263() + 0.5 + random.method_43059() * 0.2;
                double y = pos.method_10264() + 0.5 + random.method_43059() * 0.2;
                double z = pos.method_10260() + 0.5 + random.method_43059() * 0.2;

                world.method_8406(class_2398.field_11207, x, y, z, 0.0, 0.01, 0.0);
            }
        }

        // Spawn sparkles less often
        if (random.method_43048(frequency * 2) == 0) {
            int particleCount = config.getParticleCount(1);
            // The count only gates the sparkle. Exactly one spawns whenever it is at least 1.
            if (particleCount > 0) {
                world.method_8406(class_2398.field_11213,
                        pos.method_10263() + random.method_43058(),
                        pos.method_10264() + random.method_43058(),
                        pos.method_10260() + random.method_43058(),
                        0.0,
                        0.0,
                        0.0);
            }
        }
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        // Does not block skylight
        return true;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        // Full brightness for ambient occlusion
        return 1.0F;
    }
}
