// Stand-in for the game's plain text component.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {

    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public String func_150254_d() {
        return text;
    }
}
