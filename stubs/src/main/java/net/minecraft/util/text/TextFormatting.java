// Stand-in for the game's text formatting codes: the ones the mod uses.
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY("\u00a77");

    private final String code;

    TextFormatting(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
