// Stand-in for Mod Menu's entrypoint type; Mod Menu finds it under the modmenu entrypoints.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
