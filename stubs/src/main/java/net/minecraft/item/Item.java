// Stand-in for the game's Item: only the members the mod and the example game call.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    private String translationKey;
    private CreativeTabs tab;

    /** Sets the translation key; the game reads it as "item.<key>.name". */
    public Item func_77655_b(String key) {
        translationKey = key;
        return this;
    }

    public String getTranslationKey() {
        return "item." + translationKey + ".name";
    }

    /** Sets the creative tab. */
    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return tab;
    }

    /** Whether the stack glints. */
    public boolean func_77636_d(ItemStack stack) {
        return false;
    }

    /** Adds the stack's tooltip lines. */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }
}
