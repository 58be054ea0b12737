// Stand-in for Forge's config property: one option's value and comment.
package net.minecraftforge.common.config;

public class Property {

    public enum Type {
        INTEGER,
        DOUBLE,
        BOOLEAN
    }

    final String value;
    String comment;

    Property(String value, String comment) {
        this.value = value;
        this.comment = comment;
    }

    public String getString() {
        return value;
    }
}
