// Stand-in for the game's creative tab: a label and an icon.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    public String getTranslationKey() {
        return "itemGroup." + label;
    }

    /** The tab's icon. */
    public abstract ItemStack func_78016_d();
}
