// Stand-in for Forge's config file. Players edit this file, so it does the real work, in a plain
// layout of its own: "# comment" lines, "[category]" lines and "key=value" lines, a comment
// belonging to the category or option below it.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    private final Map<String, Category> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file when it exists. */
    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            Category category = null;
            String comment = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.startsWith("#")) {
                    comment = line.substring(1).trim();
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    category = category(line.substring(1, line.length() - 1));
                    category.comment = comment;
                } else if (line.contains("=") && category != null) {
                    int equals = line.indexOf('=');
                    category.options.put(line.substring(0, equals).trim(),
                            new Property(line.substring(equals + 1).trim(), comment));
                }
                comment = null;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setCategoryComment(String category, String comment) {
        Category entry = category(category);
        changed |= !comment.equals(entry.comment);
        entry.comment = comment;
    }

    /** The option's value in the file; an option the file lacks is added with its default. */
    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        Map<String, Property> options = category(category).options;
        Property property = options.get(key);
        if (property == null) {
            property = new Property(defaultValue, comment);
            options.put(key, property);
            changed = true;
        } else if (!comment.equals(property.comment)) {
            property.comment = comment;
            changed = true;
        }
        return property;
    }

    /** Whether an option was added or a comment changed since the file was read. */
    public boolean hasChanged() {
        return changed;
    }

    /** Writes every category with its comment and every option with its comment. */
    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            for (Map.Entry<String, Category> category : categories.entrySet()) {
                comment(out, "", category.getValue().comment);
                out.println("[" + category.getKey() + "]");
                for (Map.Entry<String, Property> option : category.getValue().options.entrySet()) {
                    comment(out, "    ", option.getValue().comment);
                    out.println("    " + option.getKey() + "=" + option.getValue().value);
                }
                out.println();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private static void comment(PrintWriter out, String indent, String comment) {
        if (comment != null) {
            out.println(indent + "# " + comment);
        }
    }

    private Category category(String name) {
        return categories.computeIfAbsent(name, unused -> new Category());
    }

    private static final class Category {
        private String comment;
        private final Map<String, Property> options = new LinkedHashMap<>();
    }
}
