// Stand-in for Forge's ForgeConfigSpec: built with comments and sections, read from a TOML file through night-config.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final Map<String, String> sectionComments;
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, String> sectionComments, List<ConfigValue<?>> values) {
        this.sectionComments = sectionComments;
        this.values = values;
    }

    public List<ConfigValue<?>> getValues() { return values; }

    /** Reads the file, writing each missing or invalid value back as its default, with the comments. */
    public void load(Path file) throws java.io.IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            sectionComments.forEach(config::setComment);
            for (ConfigValue<?> value : values) {
                Object read = config.get(value.path);
                if (read == null || !value.validator.test(read)) config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment);
                value.load(config.get(value.path));
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, String> sectionComments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) sectionComments.put(String.join(".", path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            // Popping with no open section throws IndexOutOfBoundsException here, not Forge's
            // IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(key(name), comment, defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            String rangeComment = (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
            return add(new IntValue(key(name), rangeComment, defaultValue, min, max));
        }

        private String key(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T built = consumer.apply(this);
            return Pair.of(built, new ForgeConfigSpec(sectionComments, values));
        }
    }

    public static class ConfigValue<T> {
        public final String path;
        final String comment;
        final T defaultValue;
        final Predicate<Object> validator;
        private final Function<Object, T> converter;
        private T value;

        ConfigValue(String path, String comment, T defaultValue, Predicate<Object> validator, Function<Object, T> converter) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.converter = converter;
        }

        void load(Object read) { value = converter.apply(read); }

        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }

        /**
         * Changes only the in-memory value; Forge's set also writes it into the backing config.
         */
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue, Boolean.class::isInstance, Boolean.class::cast);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue,
                    read -> read instanceof Number n && n.longValue() >= min && n.longValue() <= max,
                    read -> ((Number) read).intValue());
        }
    }
}
