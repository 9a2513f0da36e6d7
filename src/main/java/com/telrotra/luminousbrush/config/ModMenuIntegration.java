package com.telrotra.luminousbrush.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Mod Menu integration for Luminous Brush.
 * Provides a configuration screen accessible through Mod Menu.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu passes its own screen as the parent, so closing the config returns there.
        return ConfigScreen::create;
    }
}
