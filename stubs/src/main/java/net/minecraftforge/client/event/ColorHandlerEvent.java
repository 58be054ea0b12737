// Stand-in for Forge's colour handler events.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.color.ItemColors;

/**
 * Unlike Forge's item event, this stub carries no block colours.
 */
public class ColorHandlerEvent {

    public static class Item extends ColorHandlerEvent {

        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public ItemColors getItemColors() {
            return itemColors;
        }
    }
}
