// Stand-in for Forge's model loader: keeps each item's model.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

/**
 * Meta is ignored; Forge keys models by item and meta.
 */
public final class ModelLoader {

    private static final Map<Item, ModelResourceLocation> MODELS = new HashMap<>();

    private ModelLoader() {
    }

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        MODELS.put(item, model);
    }

    public static ModelResourceLocation getModel(Item item) {
        return MODELS.get(item);
    }
}
