// Stand-in for the game's text component: text that can be shown to a player.
package net.minecraft.util.text;

public interface ITextComponent {

    /** The text as a player sees it. */
    String func_150254_d();
}
