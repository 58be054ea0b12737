// Stand-in for the game's item colours: one handler per item.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {

    private static final int UNTINTED = -1;

    private final Map<Item, IItemColor> handlers = new HashMap<>();

    /** Registers the handler for these items. */
    public void func_186730_a(IItemColor handler, Item... items) {
        for (Item item : items) {
            handlers.put(item, handler);
        }
    }

    /** The stack's colour at the tint index; untinted white when its item has no handler. */
    public int getColor(ItemStack stack, int tintIndex) {
        IItemColor handler = handlers.get(stack.func_77973_b());
        return handler == null ? UNTINTED : handler.func_186726_a(stack, tintIndex);
    }
}
