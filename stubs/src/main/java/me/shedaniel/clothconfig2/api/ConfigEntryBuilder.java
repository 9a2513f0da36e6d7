// Stand-in for Cloth Config's entry builder. One Field type serves as every builder and entry: it
// keeps its value, holds a number to its min and max and a selector to its options.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public <T> Field<T> startSelector(class_2561 label, T[] options, T value) {
        Field<T> field = new Field<>(label, value);
        field.options = List.of(options);
        return field;
    }

    public Field<Float> startFloatField(class_2561 label, float value) {
        return new Field<>(label, value);
    }

    public Field<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new Field<>(label, value);
    }

    public Field<Integer> startIntSlider(class_2561 label, int value, int min, int max) {
        return new Field<>(label, value).setMin(min).setMax(max);
    }

    public static final class Field<T> {
        public final class_2561 label;
        private T value;
        private T min;
        private T max;
        private List<T> options;
        private Consumer<T> saveConsumer = value -> { };
        private Function<T, class_2561> nameProvider;

        Field(class_2561 label, T value) {
            this.label = label;
            this.value = value;
        }

        /** No reset button is drawn, so the default and the tooltip are not kept. */
        public Field<T> setDefaultValue(T defaultValue) {
            return this;
        }

        public Field<T> setMin(T min) {
            this.min = min;
            return this;
        }

        public Field<T> setMax(T max) {
            this.max = max;
            return this;
        }

        public Field<T> setTooltip(class_2561 tooltip) {
            return this;
        }

        public Field<T> setSaveConsumer(Consumer<T> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Field<T> setNameProvider(Function<T, class_2561> nameProvider) {
            this.nameProvider = nameProvider;
            return this;
        }

        public Field<T> build() {
            return this;
        }

        /** The value as the screen shows it. */
        public String shown() {
            return nameProvider == null ? String.valueOf(value) : nameProvider.apply(value).getString();
        }

        /** What a user types or picks: a number is held to min and max, a selector takes an option. */
        @SuppressWarnings("unchecked")
        public void set(Object input) {
            T newValue = (T) input;
            if (options != null && !options.contains(newValue)) {
                throw new IllegalArgumentException(input + " is not one of " + options);
            }
            if (min != null && ((Comparable<T>) newValue).compareTo(min) < 0) newValue = min;
            if (max != null && ((Comparable<T>) newValue).compareTo(max) > 0) newValue = max;
            value = newValue;
        }

        void save() {
            saveConsumer.accept(value);
        }
    }
}
