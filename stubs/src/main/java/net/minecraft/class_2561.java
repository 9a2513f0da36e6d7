// Stand-in for Minecraft's text: a translation key, or empty. Its string is the English text of the
// key in assets/<mod id>/lang/en_us.json of the mods that the loader found, else the key itself.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {
    private static Map<String, String> english;
    private final String key;

    class_2561(String key) {
        this.key = key;
    }

    public static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    public static class_5250 method_43473() {
        return new class_5250(null);
    }

    public String getString() {
        return key == null ? "" : english().getOrDefault(key, key);
    }

    @Override
    public String toString() {
        return getString();
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<String, String> english() {
        // Loaded once, on first use, from each mod's en_us file, with the last file read winning a
        // key that several define, while Minecraft follows the language the player chose.
        if (english == null) {
            english = new HashMap<>();
            for (String id : FabricLoader.getInstance().getModIds()) {
                String path = "assets/" + id + "/lang/en_us.json";
                try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
                    if (in != null) {
                        english.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return english;
    }
}
