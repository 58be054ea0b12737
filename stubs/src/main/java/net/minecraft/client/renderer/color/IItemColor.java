// Stand-in for the game's item colour handler.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {

    /** The stack's colour at the model's tint index. */
    int func_186726_a(ItemStack stack, int tintIndex);
}
