/*
 * Describes one configuration entry as an immutable record: category, key, default value as text,
 * the comment written to the file, and a value type. InfusionValues builds the list of these
 * entries and InfusionConfig registers each one with Forge. path() is the key used to look up its
 * raw text.
 */
package com.veldemex.elusiveinfusions.config;

public final class ConfigOption {

    public enum Type {
        INTEGER,
        DECIMAL,
        SWITCH
    }

    private final String category;
    private final String key;
    private final String defaultText;
    private final String comment;
    private final Type type;

    ConfigOption(String category, String key, String defaultText, String comment, Type type) {
        this.category = category;
        this.key = key;
        this.defaultText = defaultText;
        this.comment = comment;
        this.type = type;
    }

    public String category() {
        return category;
    }

    public String key() {
        return key;
    }

    /**
     * Joins the category and key with a dot. For example, category infusions.<item> with key cost
     * gives infusions.<item>.cost. InfusionValues.parse rebuilds these same strings to read the
     * values.
     */
    public String path() {
        return category + "." + key;
    }

    public String defaultText() {
        return defaultText;
    }

    public String comment() {
        return comment;
    }

    public Type type() {
        return type;
    }
}
