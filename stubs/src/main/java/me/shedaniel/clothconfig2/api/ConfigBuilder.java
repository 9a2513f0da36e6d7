// Stand-in for Cloth Config's screen builder. The screen it builds draws nothing: a caller reads and
// sets its entries and saves, as a user does.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private class_437 parent;
    private class_2561 title;
    private Runnable savingRunnable = () -> { };
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name));
    }

    public class_437 build() {
        return new Screen(parent, title, List.copyOf(categories.values()), savingRunnable);
    }

    public static final class Screen extends class_437 {
        public final class_437 parent;
        public final class_2561 title;
        public final List<ConfigCategory> categories;
        private final Runnable savingRunnable;

        Screen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
            this.parent = parent;
            this.title = title;
            this.categories = categories;
            this.savingRunnable = savingRunnable;
        }

        /** The entry with this label, as a user finds it on the screen. */
        public ConfigEntryBuilder.Field<?> entry(String label) {
            return categories.stream().flatMap(category -> category.entries.stream())
                    .filter(entry -> entry.label.getString().equals(label)).findFirst().orElseThrow();
        }

        /** The save button: every entry hands its value on, then the saving runnable runs. */
        public void save() {
            categories.forEach(category -> category.entries.forEach(ConfigEntryBuilder.Field::save));
            savingRunnable.run();
        }
    }
}
